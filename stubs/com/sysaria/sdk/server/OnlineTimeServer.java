// Stand-in for the SDK's server, which can't be had here. Each online-time upload counts as 5 minutes of play
// for its device that day; is_popup is 1 when the day's minutes reach the limit, 2 when 15 or fewer remain, else 0.
package com.sysaria.sdk.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OnlineTimeServer {

	public static HttpServer start(int port, int limitMinutes) throws IOException {
		Map<String, Integer> played = new ConcurrentHashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/online_time", exchange -> {
			JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
			int minutes = played.merge(request.get("device_id") + " " + LocalDate.now(), 5, Integer::sum);
			int surplus = Math.max(limitMinutes - minutes, 0);
			JsonObject answer = new JsonObject();
			answer.addProperty("is_popup", surplus == 0 ? 1 : surplus <= 15 ? 2 : 0);
			answer.addProperty("duration", String.valueOf(minutes));
			answer.addProperty("surplus", String.valueOf(surplus));
			answer.addProperty("title", "防沉迷提示");
			answer.addProperty("msg", surplus == 0 ? "今日游戏时间已用完，请明天再来。" : "今日游戏时间还剩" + surplus + "分钟。");
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	// args: port, daily limit in minutes (the README gives the command)
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
	}
}

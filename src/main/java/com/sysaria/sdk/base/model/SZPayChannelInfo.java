/*
 * Declares no members, so an instance carries no data beyond its type.
 */
package com.sysaria.sdk.base.model;

public class SZPayChannelInfo {
}

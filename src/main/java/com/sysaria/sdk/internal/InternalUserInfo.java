/*
 * Declares no members, so an instance carries only its type.
 */
package com.sysaria.sdk.internal;

public class InternalUserInfo {
}

// Stand-in for the Hykb SDK's signed-in user: only the user id is carried.
package com.m3839.sdk.login.bean;

public class HykbUser {
	private final String userId;

	public HykbUser(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}

package com.dorvarix.model;

/**
 * The tracking server's answer to a status check: whether the check succeeded, whether tracking is
 * alive, and when to check again.
 */
public class ServiceStatus {

	private boolean success;
	private boolean alive;
	private String nextStausCheckingDate;

	public ServiceStatus(boolean success, boolean alive, String nextStausCheckingDate) {
		this.success = success;
		this.alive = alive;
		this.nextStausCheckingDate = nextStausCheckingDate;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isAlive() {
		return alive;
	}

	public String getNextStausCheckingDate() {
		return nextStausCheckingDate;
	}

	@Override
	public String toString() {
		return "ServiceStatus success=" + success + " alive=" + alive + " next=" + nextStausCheckingDate;
	}
}

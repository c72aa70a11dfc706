/*
 * Counts down whole seconds on its own thread and reports each step on the thread that created it.
 * run posts the remaining seconds, from times down to 0, to mHandler once per second. The handler
 * calls onRunning for each positive value and onFinished(true) at 0. destroy stops the loop and
 * drops undelivered ticks, so onFinished is not called after it.
 */
package com.sybelix.customer.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public abstract class CountDown extends Thread implements Runnable{
	
    private static final Object lock  = new Object();

	private final int COUNT_DOWN_RESULT = 2;
	
	private volatile boolean isRun;
	private int times;
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case COUNT_DOWN_RESULT:
				if(msg.arg1 == 0){
					isRun = false;
					onFinished(true);
				} else {
					onRunning(msg.arg1);
				}
				break;
			default:
				break;
			}
			
		}
	};
	
	/**
	 * 
	 * @param times
	 * 时间、秒s
	 */
	public CountDown(int times) {
		this.times = times;
		isRun = true;
	}
	
	public abstract void onRunning(int remained);
	
	public abstract void onFinished(boolean finished);
	
	/**
	 * 
	 * 倒计时
	 * 
	 */
	@Override
	public void run() {
        // The lock is static, so only one CountDown in the process runs its loop at a time while
        // any others wait.
        synchronized (lock) {
		    while(isRun){
			      // Example: with times 3 it posts 3, 2, 1, 0; the 0 tick clears isRun and ends
			      // both loops after one last sleep.
			      for (int i = times; i >= 0 && isRun; i--) {
				      Message msg = mHandler.obtainMessage();
				      msg.arg1 = i;
				      msg.what = COUNT_DOWN_RESULT;
				      mHandler.sendMessage(msg);
				      if(i == 0) isRun = false;
				      try {
					      sleep(1 * 1000);
				      } catch (InterruptedException e) {
					      e.printStackTrace();
				      }
			      }
		     }
         }
	}
	
	public void destroy(){
		isRun = false;
		mHandler.removeMessages(COUNT_DOWN_RESULT);
	}
}

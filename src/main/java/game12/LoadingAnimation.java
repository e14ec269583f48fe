/*
 * Timer task that repaints the given LoadingCanvas through its mypaint on each tick.
 */
package game12;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask{

LoadingCanvas lc;

	public LoadingAnimation(LoadingCanvas c)
	{
		
		lc=c;
		
	}
	public void run(){
		
		lc.mypaint();
	}

}

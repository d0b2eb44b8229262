/*
 * Touch listener that drags a view with the finger, treats a short, nearly still touch as a click,
 * and on release animates the view back inside its parent. ACTION_DOWN records the offset and
 * start values that the MOVE and UP cases read, so events must arrive in that order.
 */
package com.lc.peach.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class DraggableView implements View.OnTouchListener {

    /**
     * Offset from the finger's raw screen point to the view's position. Adding it to later raw
     * points keeps the grab point under the finger.
     */
    private float dX;
    private float dY;
    private int lastAction;
    public int height,width;

    private long startTime = 0;
    private float startX = 0;
    private float startY = 0;

    private ViewPropertyAnimator viewPropertyAnimator;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("---clcik", "dowm");
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();

                lastAction = MotionEvent.ACTION_DOWN;

                startTime = System.currentTimeMillis();
                startX = event.getRawX();
                startY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // A duration of 0 makes the view follow the finger with no visible lag.
                reDraw(event.getRawX() + dX,event.getRawY() + dY,view,0);
                lastAction = MotionEvent.ACTION_MOVE;
                break;

            case MotionEvent.ACTION_UP:
                Log.e("---clcik", "up");
                long resultTime = System.currentTimeMillis() - startTime;
                // Counts as a click only under 200 ms and within 5 px on both axes. For example, a
                // 150 ms touch that moves 3 px right and 2 px down clicks, but a move of 6 px does
                // not.
                if (resultTime < 200 && Math.abs(event.getRawX() - startX) < 5 && Math.abs(event.getRawY() - startY) < 5) {
                    Log.e("---clcik", "ddddd");
                    view.performClick();
                }

                // The view snaps back 10 px inside the edges of its parent.
                int right = ((View) view.getParent()).getWidth() - view.getWidth() - 10;
                // For example, a parent 1920 px high with a 200 px view gives bottom = 1710.
                int bottom = ((View) view.getParent()).getHeight() - view.getHeight() - 10;
                // Corners are checked first. When the view is past the left or right edge, x snaps
                // to 10 or to right, and y is clamped, or kept at the finger position if it is in
                // range. A view fully inside moves nowhere.
                if (view.getX() <= 0) {
                    if (view.getY() <= 0) {
                        reDraw(10,10,view,100);
                    } else if (view.getY() > bottom) {
                        reDraw(10,bottom,view,100);
                    } else {
                        reDraw(10,event.getRawY() + dY,view,100);
                    }
                } else if(view.getX()>=right){
                    if(view.getY()>=bottom){
                        reDraw(right,bottom,view,100);
                    }else if(view.getY()<0){
                        reDraw(right,10,view,100);
                    }else{
                        reDraw(right,event.getRawY() + dY,view,100);
                    }
                } else if (view.getY() < 0) {
                    reDraw(event.getRawX() + dX,10,view,100);
                } else if (view.getY() > bottom) {
                    reDraw(event.getRawX() + dX,bottom,view,100);
                }
                break;
        }
        // Returning true consumes every event, so this listener receives the full gesture and the
        // click is only fired through performClick.
        return true;
    }


    public void reDraw(float x,float y,View view,long time){
        // Animates to absolute x and y over the given milliseconds.
        view.animate().x(x).y(y).setDuration(time).start();
    }


    private onInterceptListener onInterceptListener;

    public DraggableView.onInterceptListener setOnInterceptListener(DraggableView.onInterceptListener onInterceptListener) {
        this.onInterceptListener = onInterceptListener;
        return null;
    }

    public interface onInterceptListener{
        void onInterceptListener(boolean bl);
    }
}

/*
 * Hosts the game on an Android surface: one background thread runs fixed-step update and draw
 * passes, and touch events are copied into GameValue's two pointer slots. surfaceCreated starts
 * the thread once and resumes play; surfaceDestroyed stops passes under the view's lock, then
 * pauses, stops music and saves. The thread and the surface callbacks share canRun, m_bGame and
 * the canvas held in Define.
 */
package Arix.Crash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class GameView extends SurfaceView implements SurfaceHolder.Callback{
    SurfaceHolder mHolder;

    private boolean canRun = false;

    GameThread mThread;

    private volatile boolean m_bGame = true;

    static Context mContext;

    public GameView(Context context, AttributeSet attrs) throws IOException {
        super(context, attrs);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        mHolder = holder;
        mContext = context;

        mThread = new GameThread();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int action = event.getAction();
        int count 	= event.getPointerCount();

        // Masking drops the pointer-index bits packed into secondary-pointer actions, leaving only
        // the action kind.
        int actionEvent = action & MotionEvent.ACTION_MASK;

        // Down, move and second-finger down all refresh every active pointer, so each finger's
        // position and held flag stay current; pointer ids above 1 fall outside GameValue's slots
        // and are dropped.
        if(actionEvent == MotionEvent.ACTION_DOWN || actionEvent == MotionEvent.ACTION_MOVE || actionEvent == MotionEvent.ACTION_POINTER_DOWN) {
            for (int i = 0; i < count; i++) {
                int id = event.getPointerId(i);
                GameValue.GetInstance().SetMouseX(id, event.getX(i) * Define.GetInstance().GetWidth());
                GameValue.GetInstance().SetMouseY(id, event.getY(i) * Define.GetInstance().GetHeight());
                GameValue.GetInstance().SetMouseButtonDown(id, true);


            }
        } else if (actionEvent == MotionEvent.ACTION_UP) {
            // For ACTION_UP these bits give index 0, the last finger; for ACTION_POINTER_UP they
            // name the finger that lifted.
            int pointer_index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int pointer_id = event.getPointerId(pointer_index);

            if( pointer_id != -1 ) {

                // The lift point is stored as well, so code reading the up flag sees where the
                // finger left the screen.
                GameValue.GetInstance().SetMouseX(pointer_id, event.getX(pointer_index) * Define.GetInstance().GetWidth());
                GameValue.GetInstance().SetMouseY(pointer_id, event.getY(pointer_index) * Define.GetInstance().GetHeight());
                GameValue.GetInstance().SetMouseButtonUp(pointer_id, true);
                GameValue.GetInstance().SetMouseButtonDown(pointer_id, false);
            }
        } else if (actionEvent == MotionEvent.ACTION_POINTER_UP) {
            int pointer_index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int pointer_id = event.getPointerId(pointer_index);

            if( pointer_id != -1 ) {

                GameValue.GetInstance().SetMouseX(pointer_id, event.getX(pointer_index) * Define.GetInstance().GetWidth());
                GameValue.GetInstance().SetMouseY(pointer_id, event.getY(pointer_index) * Define.GetInstance().GetHeight());
                GameValue.GetInstance().SetMouseButtonUp(pointer_id, true);
                GameValue.GetInstance().SetMouseButtonDown(pointer_id, false);
            }
        }

        // Returning true claims the gesture, which Android needs in order to keep delivering the
        // move and up events after a down.
        return true;
    }

    class GameThread extends Thread {

        public GameThread() throws IOException {
        }

        @Override
        public void run() {
            while (canRun) {
                // A pass runs whole under the view's lock, so surfaceDestroyed waits for it.
                synchronized (GameView.this) {
                if (m_bGame) {
                    GameTimer.GetInstance().UpdateTime();

                    if (GameTimer.GetInstance().m_lElapsedTime >= GameTimer.GetInstance().m_lMillisecPerFrame) {

                        // Only one frame period is subtracted, so leftover milliseconds carry into
                        // the next pass instead of being lost.
                        GameTimer.GetInstance().m_lElapsedTime -= GameTimer.GetInstance().m_lMillisecPerFrame;

                        GameTimer.GetInstance().Update();

                        GameMain.GetInstance().GameProc();

                        try {
                            // Cleared first so that when Frame() skips drawing or lockCanvas
                            // fails, the later unlock does not post a canvas from an earlier pass.
                            Define.GetInstance().canvas = null;

                            // Logic advances on every step, but a canvas is locked and drawn only
                            // when Frame() returns true.
                            if (GameTimer.GetInstance().Frame()) {
                                Define.GetInstance().canvas = mHolder.lockCanvas(null);

                                GameMain.GetInstance().GameDraw();

                            }

                        } catch (Throwable e) {
                            if (Define.GetInstance().canvas != null) {
                                mHolder.unlockCanvasAndPost(Define.GetInstance().canvas);
                            }
                            // Errors after the view stopped running end the thread quietly
                            if (canRun) {
                                throw e;
                            }
                            return;
                        }

                        if (Define.GetInstance().canvas != null) {
                            mHolder.unlockCanvasAndPost(Define.GetInstance().canvas);
                        }

                    }
                }
                }
            }


       }
    }

    public void surfaceCreated(SurfaceHolder sh) {
        if(!canRun)
        {
            // Thread.start may be called only once, so a recreated surface skips this block and
            // only sets m_bGame below; canRun is set before start so the loop condition holds on
            // the thread's first check.
            GameTimer.GetInstance().InitFrame(60);

            canRun = true;
            mThread.start();
        }

        m_bGame = true;
        // Music stopped on destroy is replayed from the saved value, but only when that value is
        // above -1.
        if(MusicPlayer.getInstance().m_iSaveBGM >  -1) {
            MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);
        }
    }

    public void surfaceChanged(SurfaceHolder sh, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder sh) {


        // The thread keeps looping but skips updates and drawing while m_bGame is false; the lock
        // waits for a pass in progress, so lockCanvas is not called on a destroyed surface.
        synchronized (this) {
            m_bGame = false;
        }
        // These run after the lock is released; by then the thread only loops past the m_bGame
        // check, so saving does not overlap a game update.
        GameMain.GetInstance().m_bPause = true;
        MusicPlayer.getInstance().BgmStop();
        GameMain.GetInstance().SaveGame();


    }
}

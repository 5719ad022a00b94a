/*
 * Keeps timing for the game loop as a singleton. Update measures the time since the previous call
 * and a frames-per-second count refreshed once per second. InitFrame, UpdateTime and Frame add up
 * elapsed milliseconds against a per-frame budget, and the loading-delay pair gives a 10 ms gate.
 */
package Arix.Crash;

public class GameTimer {

	private GameTimer() {	};
	private static GameTimer m_Instance = new GameTimer();
	public static GameTimer GetInstance() {
		return m_Instance;
	}
	
	private int m_iFPS = 0;
	private int m_iPrevFPS = 0;
	private long m_lPrevTime = System.currentTimeMillis();
	private long m_lNowTime = 0;
	private long m_lDeltaTime = 0;
	
	/**
	 * The delta is the time since the previous Update, since m_lPrevFrameTime takes the old
	 * m_lNowTime.
	 */
	public void Update() {
		m_lPrevFrameTime = m_lNowTime;
		m_lNowTime = System.currentTimeMillis();
		m_iPrevFPS++; //1초동안 이거 실행 될때마다 FPS증가
		m_lDeltaTime = m_lNowTime - m_lPrevFrameTime;
		
		TimeCheck();
	}
	
	public int GetFPS() { return m_iFPS; }
	public long GetDeltaTime() {return m_lDeltaTime; }
	
	/**
	 * Once 1000 ms have passed since m_lPrevTime, the calls counted in that window are published;
	 * for example, 30 Updates gives GetFPS 30.
	 */
	private void TimeCheck() {
		if (m_lPrevTime <= m_lNowTime - 1000) {
			m_iFPS = m_iPrevFPS; //1초가 지나면 그 시점까지 저장한 FPS를 m_iFPS에 저장
			m_iPrevFPS = 0; //m_iPrevFPS는 다시 1초동안만 FPS를 검출하기 위해서 0으로 초기화한다

			m_lPrevTime = System.currentTimeMillis(); //반복횟수를 검출하기 위한 초시간을 변경한다.
		}
	}
	
	public void Init() {
		m_iFPS = 0;
		m_iPrevFPS = 0;
		m_lPrevTime = System.currentTimeMillis();
		m_lNowTime = System.currentTimeMillis();
		m_lPrevFrameTime = System.currentTimeMillis();
		m_lDeltaTime = System.currentTimeMillis();
	}
	
	
	long m_lElapsedTime;
	long m_dwOldTime;
	long m_lMillisecPerFrame;
	private long m_lPrevFrameTime;
	
	public void InitFrame(long lFramesPerSec) {
		m_lElapsedTime = 0;
		//재설정
		m_dwOldTime = System.currentTimeMillis();
		// Integer division: 60 gives 16 ms, and 0 throws ArithmeticException.
		m_lMillisecPerFrame = 1000/lFramesPerSec;
	}
	
	public boolean UpdateTime() {
		long getTime = System.currentTimeMillis();
		m_lElapsedTime += (getTime - m_dwOldTime);
		m_dwOldTime = getTime;
		
		return true;
	}
	
	/**
	 * True while the accumulated time is still below one frame's budget.
	 */
	public boolean Frame() {
		UpdateTime();
		if (m_lElapsedTime < m_lMillisecPerFrame) {
			return true;
		}
		return false;
	}

	long m_LoadingDelay;
	public void InitLoadingDelay()
	{
		m_LoadingDelay = System.currentTimeMillis();
	}
	
	public boolean CheckLoadingDelay()
	{
		long nowTime = System.currentTimeMillis();
		if(nowTime - m_LoadingDelay >= 10)
		{
			return true;
		}
		return false;
	}
}

/*
 * Performs start-up in steps chosen by GameMain's m_iLoadingOrder, one step per call: step 0 sets
 * up the screen, steps 1 to 9 only call AddLoading, and step 10 loads saved data, sound and title
 * music and enters the logo state. Values outside 0 to 10 do nothing.
 */
package Arix.Crash;

public class Initialize {

	private static Initialize m_Instance = new Initialize();
	public static Initialize GetInstance() {
		return m_Instance;
	}
	
	void Init(){
		switch(GameMain.GetInstance().m_iLoadingOrder){
		case 0:
			Define.GetInstance().SetScreen();
			
			
			GameMain.GetInstance().AddLoading();
			break;
		case 1:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 2:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 3:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 4:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 5:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 6:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 7:	
			GameMain.GetInstance().AddLoading();
			
			break;
		case 8:	
			GameMain.GetInstance().AddLoading();			
			break;
		case 9:	
			GameMain.GetInstance().AddLoading();

			break;
		case 10:
			

            FileIO.GetInstance().Init();

            FileIO.GetInstance().CheckPhoneID();
            // A register value of -1 from the phone check ends the process before any game state
            // is reset.
            if(FileIO.GetInstance().m_iMyRegister == -1)
            {


                System.exit(0);
                break;
            }

			GameMain.GetInstance().ResetGame();

			SoundManager.getInstance().InitSound();

            MusicPlayer.getInstance().BgmPlay(R.raw.title);

			// The logo counters are zeroed after GameMain.Init, so these values replace whatever
			// Init leaves in them.
			GameMain.GetInstance().SetGameState("STATE_LOGO");
			GameMain.GetInstance().Init();
			GameMain.GetInstance().m_iLogoOrder = 0;
			GameMain.GetInstance().m_iLogoAlpha = 0;
			
			break;

		}
	}

	void InitEffect(){
	}

	
}

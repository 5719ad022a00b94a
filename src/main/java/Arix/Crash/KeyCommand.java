/*
 * Turns taps on on-screen direction squares into a short history of key codes and recognises a
 * double tap on left or right as a dash. InputCommand counts its calls as ticks, records each
 * newly pressed key into a 15-slot ring, and clears the history after more than 8 ticks without a
 * press; _CommandCheck compares the two newest entries with the dash patterns.
 */
package Arix.Crash;

public class KeyCommand {

	private static KeyCommand m_Instance = new KeyCommand();
	public static KeyCommand GetInstance() {
		return m_Instance;
	}
	
	int MAX_INPUT_SKILL = 15;
	int CommandStream[] = new int[MAX_INPUT_SKILL];
	int c = 0;
	int Time = 0, Time2 = 0, Time3 = 0, Time4 = 0;

	/**
	 * Edge flags, 1 while a key is held, so a held key is recorded once rather than on every tick.
	 */
	int up,dn,lt,rt;

	public static final int _COMMAND_LEFT_DASH = 1;
	public static final int _COMMAND_RIGHT_DASH = 2;

	int _KeyType[][] = {
			{4, 4},
			{6, 6},
			{4, 2},
			{6, 2},
			{4, 2, 4},
			{6, 2, 6},
			{2, 2},
			{4, 2, 6, 2},
			{6, 2, 4, 2},
			{4, 6, 4},
			{6, 4, 6},
	};

	void InitCommand(){

		for(int i = 0 ; i < MAX_INPUT_SKILL ; i++){
			CommandStream[i] = 0;
		}
		Time = 0; Time2 = 0; c = 0;
	}
	
	
	/**
	 * Top-left corners of 32 by 32 touch squares; each key test checks both pointer slots against
	 * its square.
	 */
	int keyx[] = {0, 40, 80, 0, 40, 80, 0, 80};
	int keyy[] = {104, 104, 104, 144, 184, 144, 184, 184};


	
	boolean LTKey(){
		return Define.GetInstance().CheckButtonDown(0,keyx[3], keyy[3], keyx[3] + 32, keyy[3] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[3], keyy[3], keyx[3] + 32, keyy[3] + 32);
	}

	boolean RTKey(){
		return Define.GetInstance().CheckButtonDown(0,keyx[5], keyy[5], keyx[5] + 32, keyy[5] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[5], keyy[5], keyx[5] + 32, keyy[5] + 32);
	}

	boolean UPKey(){
		return Define.GetInstance().CheckButtonDown(0,keyx[1], keyy[1], keyx[1] + 32, keyy[1] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[1], keyy[1], keyx[1] + 32, keyy[1] + 32);
	}

	boolean UPRTKey() {
		return Define.GetInstance().CheckButtonDown(0, keyx[2], keyy[2], keyx[2] + 32, keyy[2] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[2], keyy[2], keyx[2] + 32, keyy[2] + 32);
	}

    boolean UPLTKey() {
        return Define.GetInstance().CheckButtonDown(0, keyx[0], keyy[0], keyx[0] + 32, keyy[0] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[0], keyy[0], keyx[0] + 32, keyy[0] + 32);
    }

	boolean DNKey(){
		return Define.GetInstance().CheckButtonDown(0,keyx[4], keyy[4], keyx[4] + 32, keyy[4] + 32) || Define.GetInstance().CheckButtonDown(1, keyx[4], keyy[4], keyx[4] + 32, keyy[4] + 32);
	}

	void InputCommand(){
		int i;
		Time++;	
		boolean KeyPress = false;
		
		// Wrapping to 0 restarts the history, so a pair split across the wrap is not matched,
		// since _CommandCheck reads only below c.
		if(c >= MAX_INPUT_SKILL) c = 0;
		
		if(RTKey()){
			KeyPress = true;			
			if(rt == 0){
				i=6;
				if(c >= 0 && c < MAX_INPUT_SKILL)	CommandStream[c] = i;		
				c++;

                rt = 1;
			}
		}
        else
        {
            rt = 0;
        }

		
		if(LTKey()){
			KeyPress = true;
			
			if(lt == 0){
				i=4;
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL)	CommandStream[c] = i;		
				c++;

                lt = 1;
			}
		}
        else
        {
            lt = 0;
        }
		
		if(DNKey()){			
			KeyPress = true;
			if(dn == 0){
				i=2;
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL)	CommandStream[c] = i;		
				c++;
				
				dn = 1;
			}
		}
		else
		{
			dn = 0;
		}
		
		if(UPKey()){
			KeyPress = true;
			if(up == 0){
				i=8;
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL)	CommandStream[c] = i;		
				c++;
				
				up = 1;
			}
		}
		else
		{
			up = 0;
		}
		
	// A press at tick 5 sets Time2 to 5; with no further press, tick 14 gives 14 - 5 = 9 > 8 and
	// the history is cleared. Time2 of 0 after a clear stops repeated clearing until the next
	// press.
	if( KeyPress==true){ Time2 = Time;  }
    	if(Time-Time2 > 8 && Time2 != 0) InitCommand();
    	
	
	}

	/**
	 * Returns 0 until two keys are stored; stream 4, 4 returns _COMMAND_LEFT_DASH, 6, 6 returns
	 * _COMMAND_RIGHT_DASH, and a match clears the history so one pair fires only once.
	 */
	int _CommandCheck(){

		int s=0, s2=0, s3=0, s4=0;
		byte ReturnValue=0;

		if(c-1 >= 0) s=CommandStream[c-1];
		if(c-2 >= 0) s2=CommandStream[c-2];
		if(c-3 >= 0) s3=CommandStream[c-3];
		if(c-4 >= 0) s4=CommandStream[c-4];

		if(c < 2) return 0;

		if(s==_KeyType[0][0] && s2==_KeyType[0][1]){
			ReturnValue = _COMMAND_LEFT_DASH;
			InitCommand();
		}
		else if(s==_KeyType[1][0] && s2==_KeyType[1][1]){
			ReturnValue = _COMMAND_RIGHT_DASH;
			InitCommand();
		}

		return ReturnValue;
	}
}

/*
 * Holds one short-lived visual effect whose type, fixed at Init, picks the branch in every later
 * method. Init resets the position and state, fills the animation with that type's frames and
 * starts it. ProcEffect then advances the effect once per call until it clears m_bLife, and
 * DrawEffectUnder and DrawEffect render it in two passes. The particle type moves under gravity
 * and a random rebound and ends on a countdown, while several attack types pin their x to the
 * player's position while the player's animation is in given motions. The special skill type sets
 * a shared background flag at Init and clears it on the call where its animation ends.
 */
package Arix.Crash;

public class Effect {
	/**
	 * Type ids passed to Init; the fifteen values are distinct, so each one selects exactly one
	 * frame set in Init and at most one branch in ProcEffect and the draw methods.
	 */
	public static final int _PAK                     =0x1   ;
	public static final int _PAPYUN                  =0x2   ;
	public static final int _POWERDUNK_BADAK         =0x3   ;
	public static final int _POWERDUNK_ATTACK        =0x4   ;
	public static final int _BURNKNUCKLE_BADAK       =0x5   ;
	public static final int _BURNKNUCKLE_ATTACK      =0x6   ;
	public static final int _SPECIAL_SKILL_EFFECT    =0x7   ;  // darkens the background while it plays
	public static final int _BURSTWOLF_ATTACK1       =0x8   ;
	public static final int _BURSTWOLF_ATTACK2       =0x9   ; 
	public static final int _BIGPAK                  =0xa   ;
	public static final int _DEFENSE                 =0xb   ;
	public static final int _DUST                    =0xc   ;
	public static final int _HARD_EDGE               =0xd   ;
	public static final int _RAGE_RUN                =0xe   ;
	public static final int _BURST_KNUCKLE           =0xf   ;
	
	/**
	 * Init appends frames to this per-instance animation, so each Effect holds only the frame list
	 * of the single type it was started with.
	 */
	Animation _EffectAni      = new Animation()              ;
	/**
	 * Read by every per-call method to choose behaviour; it is set only in Init.
	 */
	int       m_iType                                        ;
	int       m_iX                                           ;
	int       m_iY                                           ;
	int       m_iBADAKY                                      ;  // floor line the particles bounce off
	int       m_iAlpha                                       ;
	/**
	 * Passed to every draw call; the drifting branch and the player-following branches also read
	 * it, moving toward smaller x (or placing the effect on the + side of the player) when it is
	 * false.
	 */
	boolean   m_bDir                                         ;
	/**
	 * Cleared by ProcEffect when the effect finishes; once it is false, ProcEffect and both draw
	 * methods do nothing, and EffectManager drops the effect on its next processing pass.
	 */
	boolean   m_bLife                                        ;
	float     m_fJX                                          ;  // particle velocity
	float     m_fJY                                          ;
	/**
	 * Remaining lifetime in ProcEffect calls; only the particle type sets or reads it.
	 */
	int       m_iCount                                       ;
	double     m_fZoom                                       ;
	
	/**
	 * Resets every state field first, then adds the frames for iType and starts the animation. The
	 * type checks are separate ifs rather than else-ifs, but because the constants are distinct at
	 * most one block runs. A type matching none of them adds no frames.
	 */
	void Init(int x , int y , int badaky ,  int iType , boolean bDir)
	{
		m_iX         = x                                         ;
		m_iY         = y                                         ;
		m_iBADAKY    = badaky                                    ;
		m_iType      = iType                                     ;
		m_iAlpha     = 255                                       ;
	    m_bLife      = true                                      ;
	    m_bDir       = bDir                                      ;
	    m_fJX        = 0                                         ;
	    m_fJY        = 0                                         ;
	    m_iCount     = 0                                         ;
	    m_fZoom      = 1                                         ;
		if ( iType == _PAK )
		{
			_EffectAni.Add( R.drawable.pak0, 1 , -12 , -11 , 0) ;
			_EffectAni.Add( R.drawable.pak1, 1 , -23 , -38 , 0) ;
			_EffectAni.Add( R.drawable.pak2, 1 , -23 , -40 , 0) ;
			_EffectAni.Add( R.drawable.pak3, 1 , -23 , -45 , 0) ;
			_EffectAni.Add( R.drawable.pak4, 1 , -23 , -43 , 0) ;
			_EffectAni.Add( R.drawable.pak5, 1 , -24 , -40 , 0) ;
			_EffectAni.Add( R.drawable.pak6, 1 , -15 , -34 , 0) ;						
			_EffectAni.Add( R.drawable.pak7, 1 , -16 , -36 , 0) ;						
			_EffectAni.Init() ;
		} 
		
		if ( iType == _BIGPAK  )
		{
			_EffectAni.Add( R.drawable.bigpak0, 1  , -19 , -35 , 0) ;
			_EffectAni.Add( R.drawable.bigpak1, 1  , -22 , -38 , 0) ;
			_EffectAni.Add( R.drawable.bigpak2, 1  , -32 , -64 , 0) ;
			_EffectAni.Add( R.drawable.bigpak3, 1  , -32 , -103 , 0) ;
			_EffectAni.Add( R.drawable.bigpak4, 1  , -50 , -95 , 0) ;
			_EffectAni.Add( R.drawable.bigpak5, 1  , -37 , -99 , 0) ;
			_EffectAni.Add( R.drawable.bigpak6, 1  , -32 , -54 , 0) ;						
			_EffectAni.Add( R.drawable.bigpak7, 1  , -34 , -60 , 0) ;						
			_EffectAni.Add( R.drawable.bigpak8, 1  , -37 , -70 , 0) ;						
			_EffectAni.Add( R.drawable.bigpak9, 1, -34 , -78 , 0) ;						
			_EffectAni.Add( R.drawable.bigpak10, 1, -38 , -83 , 0) ;						
			_EffectAni.Init() ;
		} 
    
        // Only this type gets a velocity and a lifetime; every other type keeps the zero velocity
        // and zero count set by the resets above.
        if ( iType == _PAPYUN )
        {
			_EffectAni.Add(R.drawable.particle0, 0, -4, -3, 0) ;
			_EffectAni.Add(R.drawable.particle1, 0, -5, -5, 0) ;
			_EffectAni.Add(R.drawable.particle2, 0, -5, -5, 0) ;
			_EffectAni.Add(R.drawable.particle3, 0, -3, -3, 0) ;		
			_EffectAni.Add(R.drawable.particle4, 0, -2, -2, 0) ;		
			_EffectAni.Add(R.drawable.particle5, 0, -1, -2, 0) ;		
			_EffectAni.Add(R.drawable.particle6, 0, -2, -2, 0) ;		
			_EffectAni.Add(R.drawable.particle7, 0, -2, -2, 0) ;		
			_EffectAni.Init() ;

			// random horizontal direction and speed, random upward speed and lifetime
			if ( GameValue.GetInstance().GetProbabilty(0.5))
				m_fJX   = -( GameValue.GetInstance().GetRandom(3)+1 ) ;
			else
				m_fJX   =    GameValue.GetInstance().GetRandom(3)+1   ;
			m_fJY   =   GameValue.GetInstance().GetRandom(4)+4   ;
            // The particle lives m_iCount + 1 ProcEffect calls, because ProcEffect decrements
            // before testing for a negative count; a count of 60 ends on the 61st call.
            m_iCount =  GameValue.GetInstance().GetRandom(34)+60; 
		}

		if ( iType == _POWERDUNK_BADAK )
		{
			_EffectAni.Add( R.drawable.pwdk0_0,  0, -30 , -25, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_1,  0, -38 , -50, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_2,  0, -43 , -61, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_3,  0, -45 , -78, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_4,  0, -47 , -99, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_5,  0, -46 , -106, 0) ;
			_EffectAni.Add( R.drawable.pwdk0_6,  0, -46 , -112, 0) ;						
			_EffectAni.Add( R.drawable.pwdk0_7, 0, -47 , -115, 0) ;						
			_EffectAni.Add( R.drawable.pwdk0_8, 0, -43 , -118, 0) ;						
			_EffectAni.Add( R.drawable.pwdk0_9,  0, -43 , -120, 0) ;						
			_EffectAni.Add( R.drawable.pwdk0_10,  0, -41 , -120, 0) ;					
			_EffectAni.Add( R.drawable.pwdk0_11,  0, -42 , -119, 0) ;					
			_EffectAni.Add( R.drawable.pwdk0_12,  0, -41 , -115, 0) ;					
			_EffectAni.Add( R.drawable.pwdk0_13,  0, -30 , -105, 0) ;					
			_EffectAni.Add( R.drawable.pwdk0_14,  0, -28 , -63, 0) ;					
			_EffectAni.Init() ;
		} 
		
		if ( iType == _POWERDUNK_ATTACK )
		{
			_EffectAni.Add(R.drawable.pwdk1_0, 0 , -42, -68, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_1, 0 , -47, -78, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_2, 0 , -53, -85, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_3, 0 , -74, -94, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_4, 0 , -85, -112, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_5, 0 , -97, -119, 0) ;
			_EffectAni.Add(R.drawable.pwdk1_6, 0 , -105, -124, 0) ;						
			_EffectAni.Add(R.drawable.pwdk1_7, 0 , -117, -133, 0) ;						
			_EffectAni.Add(R.drawable.pwdk1_8, 0 , -59, -94, 0) ;						
			_EffectAni.Add(R.drawable.pwdk1_9, 0 , -65, -103, 0) ;						
			_EffectAni.Add(R.drawable.pwdk1_10, 0 , -64, -103, 0) ;						
			_EffectAni.Add(R.drawable.pwdk1_11, 0 , -19, -35, 0) ;						
			_EffectAni.Init() ;
		} 

		if ( iType == 	_BURNKNUCKLE_BADAK	 )
		{
			_EffectAni.Add(R.drawable.brnkn0_0, 0 , -27, -44, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_1, 0, -29, -50, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_2, 0 , -40, -66, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_3, 0 , -45, -76, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_4, 0 , -46, -81, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_5, 0 , -36, -84, 0) ;
			_EffectAni.Add(R.drawable.brnkn0_6, 0 , -33, -84, 0) ;						
			_EffectAni.Add(R.drawable.brnkn0_7, 0 , -33, -85, 0) ;						
			_EffectAni.Add(R.drawable.brnkn0_8, 0, -32, -83, 0) ;						
			_EffectAni.Add(R.drawable.brnkn0_9, 0, -31, -84, 0) ;						
			_EffectAni.Add(R.drawable.brnkn0_10, 0, -31, -82, 0) ;					
			_EffectAni.Init() ;
		} 
		
		if ( iType == _BURNKNUCKLE_ATTACK   )
		{
			_EffectAni.Add(R.drawable.brnkn1_0, 0, -87, -35, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_1, 0 , -97, -39, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_2, 0 , -105, -40, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_3, 0 , -115, -42, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_4, 0 , -122, -49, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_5, 0 , -131, -48, 0) ;
			_EffectAni.Add(R.drawable.brnkn1_6, 0 , -135, -60, 0) ;						
			_EffectAni.Add(R.drawable.brnkn1_7, 0 , -146, -59, 0) ;						
			_EffectAni.Add(R.drawable.brnkn1_8, 0 , -155, -64, 0) ;						
			_EffectAni.Add(R.drawable.brnkn1_9, 0 , -166, -63, 0) ;						
			_EffectAni.Add(R.drawable.brnkn1_10, 0 , -173, -67, 0) ;					
			_EffectAni.Add(R.drawable.brnkn1_11, 0 , -179, -67, 0) ;					
			_EffectAni.Add(R.drawable.brnkn1_12, 0 , -188, -71, 0) ;					
			_EffectAni.Add(R.drawable.brnkn1_13, 0 , -192, -73, 0) ;					
			_EffectAni.Add(R.drawable.brnkn1_14, 0 , -179, -73, 0) ;					
			_EffectAni.Init() ;
		} 

	if ( iType == 	_SPECIAL_SKILL_EFFECT   ) 
	{
            // The flag is shared through the BackGround singleton; the matching ProcEffect branch
            // clears it on the call where this animation ends, so the darkening lasts as long as
            // the effect does.
            BackGround.GetInstance().m_bBlack = true ; 
			
            _EffectAni.Add(R.drawable.choki0,  0, -49 ,-85,  0) ;		
			_EffectAni.Add(R.drawable.choki1,  0, -68 ,-96,  0) ;		
			_EffectAni.Add(R.drawable.choki2,  0, -72 ,-104,  0) ;		
			_EffectAni.Add(R.drawable.choki3,  0, -75 ,-112,  0) ;		
			_EffectAni.Add(R.drawable.choki4,  0, -77 ,-119,  0) ;		
			_EffectAni.Add(R.drawable.choki5,  0, -69 ,-114,  0) ;		
			_EffectAni.Add(R.drawable.choki6,  0, -87 ,-108,  0) ;		
			_EffectAni.Add(R.drawable.choki7,  0,-107 ,-114,  0) ;		
			_EffectAni.Add(R.drawable.choki8,  0, -95 ,-96,  0) ;		
			_EffectAni.Add(R.drawable.choki9,  0, -95 ,-96,  0) ;		
			_EffectAni.Add(R.drawable.choki10 ,0, -80 ,-69,  0) ;		
			_EffectAni.Add(R.drawable.choki11 ,0, -80 ,-69,  0) ;		
			_EffectAni.Add(R.drawable.choki12  ,0,-71 ,-55,  0) ;		
			_EffectAni.Add(R.drawable.choki13  ,0,-61 ,-55,  0) ;		
			_EffectAni.Add(R.drawable.choki14  ,0,-46 ,-38,  0) ;		
			_EffectAni.Add(R.drawable.choki15  ,0,-40 ,-38,  0) ;		
			_EffectAni.Add(R.drawable.choki16  ,0,-27 ,-27,  0) ;		
			_EffectAni.Add(R.drawable.choki17  ,0,-27 ,-27,  0) ;		
			_EffectAni.Init() ;
	}

	if ( iType == _BURSTWOLF_ATTACK1   ) 
	{
			_EffectAni.Add(R.drawable.burstwolf0_0, 0, -122, -19, 0);
			_EffectAni.Add(R.drawable.burstwolf0_1, 0, -121, -31, 0);
			_EffectAni.Add(R.drawable.burstwolf0_2, 0, -122, -30, 0);
			_EffectAni.Add(R.drawable.burstwolf0_3, 0, -118, -38, 0);
			_EffectAni.Add(R.drawable.burstwolf0_4, 0, -124, -50, 0);
			_EffectAni.Add(R.drawable.burstwolf0_5, 0, -140, -64, 0);
			_EffectAni.Add(R.drawable.burstwolf0_6, 0, -160, -86, 0);
			_EffectAni.Add(R.drawable.burstwolf0_7, 0, -153, -97, 0);
			_EffectAni.Add(R.drawable.burstwolf0_8, 0, -168, -125, 0);
			_EffectAni.Add(R.drawable.burstwolf0_9, 0, -140, -128, 0);
			_EffectAni.Add(R.drawable.burstwolf0_10, 0, -160, -128, 0);
			_EffectAni.Add(R.drawable.burstwolf0_11, 0, -166, -128, 0);
			_EffectAni.Add(R.drawable.burstwolf0_12, 0, -172, -128, 0);
			_EffectAni.Add(R.drawable.burstwolf0_13, 0, -176, -128, 0);
			_EffectAni.Init();
	}

	if ( iType == _BURSTWOLF_ATTACK2  ) 
	{
		_EffectAni.Add(R.drawable.burstwolf1_0,0, -47, -92, 0);
		_EffectAni.Add(R.drawable.burstwolf1_1,0, -36, -121, 0);
		_EffectAni.Add(R.drawable.burstwolf1_2,0, -45, -166, 0);
		_EffectAni.Add(R.drawable.burstwolf1_3,0, -56, -179, 0);
		_EffectAni.Add(R.drawable.burstwolf1_4,0, -57, -193, 0);
		_EffectAni.Add(R.drawable.burstwolf1_5,0, -65, -197, 0);
		_EffectAni.Add(R.drawable.burstwolf1_6,0, -52, -175, 0);
		_EffectAni.Add(R.drawable.burstwolf1_7,0, -51, -141, 0);
		_EffectAni.Add(R.drawable.burstwolf1_8,0,-50,-125 , 0);
		_EffectAni.Add(R.drawable.burstwolf1_9,0,-37,-120, 0);
		_EffectAni.Add(R.drawable.burstwolf1_10,0, -27, -118, 0);
		_EffectAni.Add(R.drawable.burstwolf1_11,0, -19, -109, 0);
		_EffectAni.Add(R.drawable.burstwolf1_12,0, -12, -58, 0);
		_EffectAni.Add(R.drawable.burstwolf1_13,0, -12, -53, 0);
		_EffectAni.Add(R.drawable.burstwolf1_14,0, -7, -50, 0);
		_EffectAni.Init();
	}

	if ( iType == _DEFENSE  ) 
	{
		_EffectAni.Add(R.drawable.defense0, 0, -4, -7, 0);
		_EffectAni.Add(R.drawable.defense1, 0,-25,-17, 0);
		_EffectAni.Add(R.drawable.defense2, 0,-37,-19, 0);
		_EffectAni.Add(R.drawable.defense3, 0,-15,-22, 0);
		_EffectAni.Add(R.drawable.defense4, 0, -24, -27, 0);
		_EffectAni.Add(R.drawable.defense5, 0, -31, -30, 0);
		_EffectAni.Add(R.drawable.defense6, 0, -34, -33, 0);
		_EffectAni.Add(R.drawable.defense7, 0, -37, -31, 0);
		_EffectAni.Add(R.drawable.defense8, 0, -38, -27, 0);
		_EffectAni.Add(R.drawable.defense9, 0, -17, -13, 0);
		
		_EffectAni.Init();
	}

	if ( iType == _DUST  ) 
	{
		_EffectAni.Add(R.drawable.dust0, 3, -12, -9, 0);
		_EffectAni.Add(R.drawable.dust1, 3, -12, -10, 0);
		_EffectAni.Add(R.drawable.dust2, 3, -14, -11, 0);
		_EffectAni.Add(R.drawable.dust3, 3, -16, -13, 0);
		
		_EffectAni.Init();
	}

	if ( iType == _HARD_EDGE  ) 
	{
			_EffectAni.Add(R.drawable.rock_skeff1_0, 0,-46, -51, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_1, 0,-48, -52, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_2, 0,-50, -55, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_3, 0,-54, -56, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_4, 0,-57, -55, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_5, 0,-58, -55, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_6, 0,-53,-56, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_7, 0,-58, -60, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_8, 0,-42, -67, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_9, 0, 29, -69, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_10, 0, 24, -62, 0);
			_EffectAni.Add(R.drawable.rock_skeff1_11, 0, 19, -43, 0);

			_EffectAni.Init();
	}

	if ( iType == _RAGE_RUN   ) 
	{
			_EffectAni.Add(R.drawable.rock_skeff2_0, 0, -65, -43, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_1, 0, -69, -56, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_2, 0, -94, -70, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_3, 0, -91, -96, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_4, 0, -92, -95, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_5, 0, -90, -94, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_6, 0, -88, -94, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_7, 0, -87, -93, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_8, 0, -88, -89, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_9, 0, -88, -81, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_10, 0, -89, -76, 0);
			_EffectAni.Add(R.drawable.rock_skeff2_11, 0, -69, -64, 0);

			_EffectAni.Init();
	}

	if ( iType == _BURST_KNUCKLE   ) 
	{
			_EffectAni.Add(R.drawable.rock_special0, 0, -142, -81, 0);
			_EffectAni.Add(R.drawable.rock_special1, 0, -196, -69, 0);
			_EffectAni.Add(R.drawable.rock_special2, 0, -238, -58, 0);
			_EffectAni.Add(R.drawable.rock_special3, 0, -261, -45, 0);
			_EffectAni.Add(R.drawable.rock_special4, 0, -264, -32, 0);
			_EffectAni.Add(R.drawable.rock_special5, 0, -262, -35, 0);
			_EffectAni.Add(R.drawable.rock_special6, 0, -266, -15, 0);
			_EffectAni.Add(R.drawable.rock_special7, 0, -257, -10, 0);
			_EffectAni.Add(R.drawable.rock_special8, 0, -254, -7, 0);
			_EffectAni.Add(R.drawable.rock_special9, 0, -244, -5, 0);
			_EffectAni.Add(R.drawable.rock_special10, 0, -227, -4, 0);
			_EffectAni.Add(R.drawable.rock_special11, 0, -194, -4, 0);
			_EffectAni.Add(R.drawable.rock_special12, 0, -144, -4, 0);

			_EffectAni.Init();
	}
	}
	
	
	/**
	 * Runs one step of logic per call. Each type's branch decides when m_bLife is cleared, mostly
	 * on the call where the animation reports its end, while the particle type ends on its
	 * countdown instead. Branches that follow the player read the player animation's current
	 * motion and the player's x on every call.
	 */
	void ProcEffect()
	{

		// A dead effect is skipped entirely, so calls made after it has ended change nothing.
		if ( m_bLife )
		{

			// These four types have no movement of their own; their only rule is to end with their
			// animation.
			if ( m_iType == _PAK  ||
				 m_iType == _BIGPAK ||
				 m_iType == _DEFENSE ||
				 m_iType == _DUST    )
			{
				if ( _EffectAni.EndAni() )
					m_bLife = false ; 
			}

			else if ( m_iType == _PAPYUN )
			{
				
				// Only this branch calls doAni here; every other branch just queries EndAni.
				_EffectAni.doAni() ;
				
				// m_iX and m_iY are ints, so these compound assignments truncate the float result.
				// With m_iY at 200 and m_fJY at 5, y becomes 195 and the speed becomes 4.5; next y
				// is 190 (190.5 truncated) with speed 4; then y is 186.
				m_iX += m_fJX ;
				m_iY-= m_fJY ;
				// Subtracting 0.5 per call turns the upward speed negative after a few calls, so y
				// then grows back toward m_iBADAKY. The rebound below only replaces the speed and
				// leaves y past the line, so the next call lifts y back by the new speed.
				m_fJY -= 0.5f ; 
				
				// bounce again once below the floor line
				if ( m_iY > m_iBADAKY )
					m_fJY  = GameValue.GetInstance().GetRandom(4)+4 ;

				// The countdown runs whatever the particle's position, so a particle can end
				// mid-bounce.
				m_iCount--;
				if ( m_iCount < 0 )
					m_bLife = false ;
			}

			else if ( m_iType == _POWERDUNK_BADAK )
			{
				if ( _EffectAni.EndAni() )
					m_bLife = false ; 

			}

			else if ( m_iType == _POWERDUNK_ATTACK )
			{
				if ( _EffectAni.EndAni() )
					m_bLife = false ; 
			}

			else if ( m_iType == _BURSTWOLF_ATTACK2 )
			{
				if ( _EffectAni.EndAni() )
					m_bLife = false ; 
			}

			else if ( m_iType == _BURNKNUCKLE_BADAK )
			{
				// Drifts 2 units per call for its whole life, toward smaller x when m_bDir is
				// false and larger x otherwise.
				if ( !m_bDir)	m_iX -= 2 ; 
				else m_iX +=2 ; 	

				// The drift is still applied on the call where the animation ends, just before
				// m_bLife is cleared.
				if ( _EffectAni.EndAni() )
					m_bLife = false ; 
			}

			else if ( m_iType == _BURNKNUCKLE_ATTACK )
			{	
				// follow the player while the player plays motion 5
				if ( Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 5 )
				{
					
					// While the player is in motion 5, x is pinned 51 units to the + side of the
					// player's m_iPX when m_bDir is false, or to the - side otherwise. Once the
					// motion changes, x keeps its last pinned value.
					if ( !m_bDir)	m_iX = Player.getInstance().m_iPX + 51 ;  
					else m_iX = Player.getInstance().m_iPX - 51 ; 	
				}

				if ( _EffectAni.EndAni() )
					m_bLife = false ; 
						
			}

			else if ( m_iType == _BURST_KNUCKLE  )
			{
					// follow the player during motions 6 to 8
					if ( Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 6 &&
						 Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() <= 8  )
					{
						
						// Pinned 78 units from the player's m_iPX for motions 6 through 8
						// inclusive, on the same side rule as the other followers; outside that
						// range x stays where it was last set.
						if ( !m_bDir)	m_iX = Player.getInstance().m_iPX + 78 ;  
						else m_iX = Player.getInstance().m_iPX - 78 ; 
							
					}

					if ( _EffectAni.EndAni() )
						m_bLife = false ; 
			}

			else if ( m_iType == _SPECIAL_SKILL_EFFECT )
			{
				if ( _EffectAni.EndAni()   )
				{
					
					// The shared flag and m_bLife are cleared together, so the background stops
					// darkening on the same call that the effect dies.
					BackGround.GetInstance().m_bBlack = false ; 
					m_bLife = false ;  
				}

			}

			else if ( m_iType == _BURSTWOLF_ATTACK1    )
			{
				// follow the player while the player plays motion 5
				if ( Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 5 )
				{
					
					// Same pinning rule as the other followers, with a 66-unit offset while the
					// player is in motion 5.
					if ( !m_bDir)	m_iX = Player.getInstance().m_iPX + 66 ;  
					else m_iX = Player.getInstance().m_iPX - 66 ; 
						
				}

				if ( _EffectAni.EndAni() )
						m_bLife = false ; 

			}
		
			else if ( _EffectAni.EndAni() )
				m_bLife = false ; 

		}

	}


	/**
	 * Draws only the three types that DrawEffect skips, so each live effect is drawn in exactly
	 * one of the two passes. These three use plain DrawSpr.
	 */
	void DrawEffectUnder()
	{

		if ( m_bLife )
		{
		 if ( m_iType == _SPECIAL_SKILL_EFFECT  ||
		 	  m_iType == _BURSTWOLF_ATTACK2 ||
		 	  m_iType == _BURST_KNUCKLE  )
		 {
			 _EffectAni.DrawSpr(m_iX, m_iY, m_bDir) ; 
		 }

		}

	}

	
	/**
	 * Draws three types with DrawSprFlash and skips the three drawn by DrawEffectUnder. Every
	 * other type, including any type not named here, falls to DrawSpr.
	 */
	void DrawEffect()
	{


		if ( m_bLife )
		{

			if ( m_iType == _POWERDUNK_BADAK  ||
				 m_iType == _DUST  ||
				 m_iType == _BURNKNUCKLE_BADAK )
			{
				 _EffectAni.DrawSprFlash(m_iX, m_iY , m_bDir) ;
			}
			else if( m_iType == _SPECIAL_SKILL_EFFECT  ||
					 m_iType == _BURSTWOLF_ATTACK2     ||
					 m_iType == _BURST_KNUCKLE  ) 

			{
				// drawn in DrawEffectUnder
				;
			}
			else
				_EffectAni.DrawSpr(m_iX, m_iY, m_bDir) ; 

		}

	}
	
}

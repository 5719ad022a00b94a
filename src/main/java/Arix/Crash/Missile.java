/*
 * Models one projectile or special attack: Init loads the frame list for one of four types and
 * marks it alive, ProcMissile advances it and tests hit boxes against items and enemies on each
 * call, and DrawMissile draws it only in the 16-pixel band holding its y. Ordinary shots fly
 * sideways until an item or enemy check returns true or their count runs out; special attacks stay
 * in place, hit only during set frames, and end with their animation.
 */
package Arix.Crash;

public class Missile {

    int m_iX;
    int m_iY;
    int m_iLifeCount = 0;

    public static final int _TERRY_JANG = 0;
    public static final int _TERRY_SPECIAL_JANG = 1;
    public static final int _ROCK_JANG = 2;
    public static final int _ROCK_SPECIAL_JANG = 3;
    int m_iType;

    int m_iAlpha;

    boolean m_bLife;
    /**
     * false moves and hits toward larger x, true toward smaller x, and the same flag is passed to
     * DrawSpr.
     */
    boolean m_bDir;

    Animation _Ani;
    
    public Missile(){
        _Ani = new Animation();
    }
    
    void Init(int x, int y, int iType, boolean bDir){
        m_iX = x; m_iY = y; m_iType = iType;
        m_iAlpha = 255;
        m_bLife = true;
        m_bDir = bDir;

        // Each type adds its own frame sequence before _Ani.Init; a type outside the four
        // constants leaves _Ani without frames.
        if(iType == _TERRY_JANG)
        {
            _Ani.Add(R.drawable.terryjang0, 0, -75, -109, 0);
            _Ani.Add(R.drawable.terryjang1, 0, -55, -112, 0);
            _Ani.Add(R.drawable.terryjang2, 0, -51, -87, 0);
            _Ani.Add(R.drawable.terryjang3, 0, -61, -95, 0);
            _Ani.Add(R.drawable.terryjang4, 0, -61, -49, 0);
            _Ani.Add(R.drawable.terryjang5, 0, -51, -69, 0);
            _Ani.Add(R.drawable.terryjang6, 0, -82, -100, 0);
            _Ani.Init();
        }

        if(iType == _TERRY_SPECIAL_JANG)
        {
            _Ani.Add(R.drawable.pwgager0, 0, -14, -9, 0);
            _Ani.Add(R.drawable.pwgager1, 0, -17, -87, 0);
            _Ani.Add(R.drawable.pwgager2, 0, -26, -116, 0);
            _Ani.Add(R.drawable.pwgager3, 0, -40, -170, 0);
            _Ani.Add(R.drawable.pwgager4, 0, -44, -176, 0);
            _Ani.Add(R.drawable.pwgager5, 0, -56, -179, 0);
            _Ani.Add(R.drawable.pwgager6, 0, -60, -183, 0);
            _Ani.Add(R.drawable.pwgager7, 0, -62, -169, 0);
            _Ani.Add(R.drawable.pwgager8, 0, -52, -160, 0);
            _Ani.Add(R.drawable.pwgager9, 0, -58, -152, 0);
            _Ani.Add(R.drawable.pwgager10, 0, -60, -152, 0);
            _Ani.Add(R.drawable.pwgager11, 0, -64, -147, 0);
            _Ani.Add(R.drawable.pwgager12, 0, -65, -143, 0);
            _Ani.Add(R.drawable.pwgager13, 0, -60, -140, 0);
            _Ani.Add(R.drawable.pwgager14, 0, -58, -140, 0);
            _Ani.Add(R.drawable.pwgager15, 0, -59, -57, 0);
            _Ani.Add(R.drawable.pwgager16, 0, -8, -46, 0);
            _Ani.Add(R.drawable.pwgager17, 0, -6, -34, 0);
            _Ani.Add(R.drawable.pwgager18, 0, -5, -34, 0);
            _Ani.Init();
        }

        if(iType == _ROCK_JANG)
        {
            _Ani.Add(R.drawable.rock_jang0, 0, -63, -55, 0);
            _Ani.Add(R.drawable.rock_jang1, 0, -69, -56, 0);
            _Ani.Add(R.drawable.rock_jang2, 0, -73, -56, 0);
            _Ani.Add(R.drawable.rock_jang3, 0, -79, -56, 0);
            _Ani.Add(R.drawable.rock_jang4, 0, -77, -53, 0);
            _Ani.Init();
        }

        if(iType == _ROCK_SPECIAL_JANG)
        {
            _Ani.Add(R.drawable.rock_bigjang0, 0, -39, -25, 0);
            _Ani.Add(R.drawable.rock_bigjang1, 0, -52, -83, 0);
            _Ani.Add(R.drawable.rock_bigjang2, 0, -53, -137, 0);
            _Ani.Add(R.drawable.rock_bigjang3, 0, -54, -184, 0);
            _Ani.Add(R.drawable.rock_bigjang4, 0, -58, -208, 0);
            _Ani.Add(R.drawable.rock_bigjang5, 0, -62, -216, 0);
            _Ani.Add(R.drawable.rock_bigjang6, 0, -61, -210, 0);
            _Ani.Add(R.drawable.rock_bigjang7, 0, -63, -210, 0);
            _Ani.Add(R.drawable.rock_bigjang8, 0, -62, -218, 0);
            _Ani.Add(R.drawable.rock_bigjang9, 0, -61, -217, 0);
            _Ani.Add(R.drawable.rock_bigjang10, 0, -57, -192, 0);
            _Ani.Add(R.drawable.rock_bigjang11, 0, -56, -205, 0);
            _Ani.Add(R.drawable.rock_bigjang12, 0, -55, -208, 0);
            _Ani.Add(R.drawable.rock_bigjang13, 0, -62, -217, 0);
            _Ani.Add(R.drawable.rock_bigjang14, 0, -61, -212, 0);
            _Ani.Add(R.drawable.rock_bigjang15, 0, -64, -212, 0);
            _Ani.Add(R.drawable.rock_bigjang16, 0, -67, -218, 0);
            _Ani.Add(R.drawable.rock_bigjang17, 0, -56, -203, 0);
            _Ani.Add(R.drawable.rock_bigjang18, 0, -50, -212, 0);
            _Ani.Add(R.drawable.rock_bigjang19, 0, -53, -212, 0);
            _Ani.Add(R.drawable.rock_bigjang20, 0, -52, -220, 0);
            _Ani.Add(R.drawable.rock_bigjang21, 0, -57, -216, 0);
            _Ani.Add(R.drawable.rock_bigjang22, 0, -63, -217, 0);
            _Ani.Add(R.drawable.rock_bigjang23, 0, -57, -218, 0);
            _Ani.Init();
        }


    }

    void ProcMissile(){
        if(!m_bLife) return;

        if(m_iType == _TERRY_JANG || m_iType == _ROCK_JANG) {
            _Ani.doAni();
            if (m_bDir == false) m_iX += 7;
            else m_iX -= 7;

            // Post-increment compares the old count: calls 1 to 41 see 0 to 40 and survive, the
            // 42nd sees 41 and ends the shot, after 42 moves of 7, about 294 pixels from its
            // start.
            if(m_iLifeCount++ > 40) {
                m_bLife = false;
            }

            // The hit box spans 22 pixels either side of m_iX and 16 above m_iY; the item and
            // enemy checks both run even when the first hits, so one call can strike both before
            // the shot dies.
            if (itemmanager.GetInstance().CheckItem(m_iX - 22, m_iY - 16, m_iX + 22, m_iY, Player.getInstance().m_iBADAKY) == true) {
                m_bLife = false;
            }

            if (EnemyManager.GetInstance().CheckEnemyOne(m_iX - 22, m_iY - 16, m_iX + 22, m_iY, 1, 10) == true)
                m_bLife = false;
        }

        if(m_iType == _TERRY_SPECIAL_JANG || m_iType == _ROCK_SPECIAL_JANG)
        {
            // Special attacks do not move here; once EndAni returns true the attack is marked
            // dead, but the hit tests below still run on that same call.
            if(_Ani.EndAni()) m_bLife = false;

            if(m_iType == _TERRY_SPECIAL_JANG) {
                // Damage lands on every call while GetNowAni() returns 6, in a box 120 tall
                // reaching 70 pixels ahead of m_iX in the facing direction and 22 behind; an enemy
                // hit calls StartVibrator(100).
                if (_Ani.GetNowAni() == 6) {
                    if (m_bDir == false) {
                        itemmanager.GetInstance().CheckItem(m_iX - 22, m_iY - 120, m_iX + 70, m_iY, Player.getInstance().m_iBADAKY);
                        if (EnemyManager.GetInstance().CheckEnemy(m_iX - 22, m_iY - 120, m_iX + 70, m_iY, 2, 15) == true) {
                            CrashFighterActivity.StartVibrator(100);
                        }
                    } else {
                        itemmanager.GetInstance().CheckItem(m_iX - 70, m_iY - 120, m_iX + 22, m_iY, Player.getInstance().m_iBADAKY);
                        if (EnemyManager.GetInstance().CheckEnemy(m_iX - 70, m_iY - 120, m_iX + 22, m_iY, 2, 15) == true) {
                            CrashFighterActivity.StartVibrator(100);
                        }
                    }
                }
            }
            else {

				// Rock special hits on frames 8 to 16 inclusive, nine frames, with a box 40 pixels
				// either side whatever the direction; items are tested 130 pixels high, enemies
				// 140.
				if(_Ani.GetNowAni()>=8 && _Ani.GetNowAni()<=16){
                    EnemyManager.GetInstance().SetDamageFlag(true);

					itemmanager.GetInstance().CheckItem(m_iX - 40, m_iY - 130, m_iX + 40, m_iY, Player.getInstance().m_iBADAKY);
					if (EnemyManager.GetInstance().CheckEnemy(m_iX - 40, m_iY - 140, m_iX + 40, m_iY, 2, 15) == true)
                    {
                        CrashFighterActivity.StartVibrator(100);
                    }
				}
            }
        }
    }

    void DrawMissile(int iy){
        if(!m_bLife) return;
        // m_iY >> 4 is m_iY divided by 16 rounded down, so a shot at y 200 draws only when iy is
        // 12; a caller passing each band once draws each live missile once.
        if(iy != m_iY>>4) return;
        
        _Ani.DrawSpr(m_iX, m_iY, m_bDir);
        
    }
}

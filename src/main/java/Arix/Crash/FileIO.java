/*
 * Handles the game's files in a folder on external storage, plus a check of the device ID. Init
 * must run first: it reads ANDROID_ID into DeviceID and sets mSdPath, and every path is built from
 * mSdPath. SaveString encrypts with CryptoUtil before writing. The Load methods read the whole
 * file, decrypt it and parse it, returning a fallback on any error. CheckPhoneID compares the live
 * ID with the one stored in PhoneID.cfg, which is kept unencrypted.
 */
package Arix.Crash;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileIO 
{
	private static FileIO m_Instance = new FileIO();
	String mSdPath;
	
	
	
	boolean m_bSdCardFlag = false;
	
	private String DeviceID = "";
	private String MyDeviceID = "";
	
	/**
	 * Also 0 before CheckPhoneID runs and after a first-run save.
	 */
	public int m_iMyRegister = 0; //내가 등록된 디바이스일 경우 1 아닐경우 -1
	public int m_iLoadComplete = 0;
	
	String GameFolder = "/Crash/";
	
	String SecretKey = "SECRET_KEY_PLACEHOLDER";
	
	public static FileIO GetInstance()
	{
		return m_Instance;
	}
	
	void Init()
	{
		try
		{
			TelephonyManager tManager = (TelephonyManager)GameView.mContext.getSystemService(Context.TELEPHONY_SERVICE);
			
			// Any exception is swallowed and DeviceID stays empty, which CheckPhoneID then
			// compares as a real ID.
			DeviceID = Settings.Secure.getString(GameView.mContext.getContentResolver(), 
                    Settings.Secure.ANDROID_ID);
		}catch(Exception e){}
		
		// Without a mounted card, mSdPath becomes the literal "unmounted", so the later paths
		// point nowhere usable and the file calls fail inside their catch blocks.
		if (Environment.getExternalStorageState().equals("mounted"))
		{
			m_bSdCardFlag = true;
			mSdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		else
		{
			m_bSdCardFlag = false;
			mSdPath = "unmounted";
		}
	}
	
	public void SaveDeviceID()
	{
		File dir = new File(mSdPath+GameFolder);
		// mkdir creates only the last folder level, and its result is ignored; a failed write is
		// silent.
		dir.mkdir();
		
		File file = new File( mSdPath+GameFolder + "PhoneID.cfg");
		
		FileOutputStream fos;
		try 
		{
			fos = new FileOutputStream(file);
			fos.write(DeviceID.getBytes());
			fos.close();
		} 
		catch (Exception e) 
		{
		}	

	}
	
	public void LoadDeviceID()
	{
		File file = new File( mSdPath+GameFolder + "PhoneID.cfg");
		FileInputStream fis;
		try 
		{
			fis = new FileInputStream(mSdPath+GameFolder + "PhoneID.cfg");
			
			// The buffer is sized by available(), which for a local file is its length. Each read
			// refills it from the start until -1. An empty file skips the loop and yields an empty
			// ID. On any exception MyDeviceID keeps its previous value.
			byte[] data = new byte[fis.available()];
		
			while (data.length > 0 && fis.read(data) != -1)
			{}
			
			fis.close();
			
			MyDeviceID = new String(data);
		} 
		catch (Exception e) {}
	}
	
	public void SaveString(String filename, String value)
	{
		File dir = new File(mSdPath+GameFolder);
		dir.mkdir();
		
		File file = new File( mSdPath+GameFolder + filename);
		String szValue;
		FileOutputStream fos;
		try 
		{
			CryptoUtil.GetInstance();
			szValue = CryptoUtil.encrypt(SecretKey, value);
			
			fos = new FileOutputStream(file);
			fos.write(szValue.getBytes());
			fos.close();
		} 
		catch (Exception e) {}	
	}
	
	/**
	 * Returns iBase on any failure: missing file, decryption error or text that is not an integer.
	 * For example, LoadValue("score", 5) with no file gives 5.
	 */
	public int LoadValue(String filename, int iBase)
	{
		File file = new File( mSdPath+GameFolder + filename);
		FileInputStream fis;
		int iValue;
		
		try 
		{
			fis = new FileInputStream(mSdPath+GameFolder + filename);
			byte[] data = new byte[fis.available()];
			while (data.length > 0 && fis.read(data) != -1)
			{}
			fis.close();
			String str = new String(data);
			
			CryptoUtil.GetInstance();
			iValue = Integer.parseInt(CryptoUtil.decrypt(SecretKey, str));
			
			return iValue;
		} 
		catch (Exception e) 
		{
			return iBase;
		}
	}
	
	/**
	 * Same read and decrypt as LoadValue, but returns the decrypted text, or null on any failure.
	 */
	public String LoadString(String filename)
	{
		File file = new File( mSdPath+GameFolder + filename);
		FileInputStream fis;
		String str;
		try 
		{
			fis = new FileInputStream(mSdPath+GameFolder + filename);
			byte[] data = new byte[fis.available()];
			while (data.length > 0 && fis.read(data) != -1)
			{}
			fis.close();
			str = new String(data);
			
			CryptoUtil.GetInstance();
			str = CryptoUtil.decrypt(SecretKey, str);
			return str;
		} 
		catch (Exception e) 
		{
			return null;
		}
	}
	
	/**
	 * Returns 0 on any failure, so a stored 0 and a missing file look the same.
	 */
	public long LoadValueLong(String filename)
	{
		File file = new File( mSdPath+GameFolder + filename);
		FileInputStream fis;
		long iValue = 0;
		
		try 
		{
			fis = new FileInputStream(mSdPath+GameFolder + filename);
			byte[] data = new byte[fis.available()];
			while (data.length > 0 && fis.read(data) != -1)
			{}
			fis.close();
			String str = new String(data);
			
			CryptoUtil.GetInstance();
			iValue = Long.parseLong(CryptoUtil.decrypt(SecretKey, str));
		} 
		catch (Exception e) {}
		
		return iValue;
	}
	
	/**
	 * Reads the raw resource with a single read into a buffer of available() bytes and decodes it
	 * as EUC-KR. It returns null if an IOException occurs.
	 */
	String GetRawString(int iRscIndex)
    {
         InputStream fi = GameView.mContext.getResources().openRawResource(iRscIndex);

         String s = null;

         try
         {
              byte[]  b = new byte[ fi.available() ];

              fi.read(b);

              fi.close();

              s = new String( b , "EUC-KR" );

              return s;

         }
         catch ( IOException e )

         { }

         return s;
    }
	
	
	// Stores the device ID on first run; afterwards 1 if it matches the stored one, -1 otherwise
	void CheckPhoneID()
	{	
		LoadDeviceID();
		
		// An empty stored ID means no file, an empty file or a failed read. In each case the
		// current DeviceID is written out and the state stays 0.
		if( MyDeviceID == "" || "".equals(MyDeviceID))
		{
			m_iMyRegister = 0;
			SaveDeviceID();
		}
		else
		{
			if( DeviceID.equals(MyDeviceID))
				m_iMyRegister = 1;
			else
				m_iMyRegister = -1;
		}
	}
	
}

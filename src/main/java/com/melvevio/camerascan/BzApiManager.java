/*
 * Client-side wrapper around a system binder service that drives a camera scanner, an ID card
 * reader, location updates, GPIO, system properties, lights and an NFC reader. One shared instance
 * holds the service proxy. Public operations fetch the proxy lazily when it is null, forward the
 * call, and turn a missing service or a thrown exception into a fixed fallback value. Results come
 * back through three binder stubs and an NFC stub, plus a broadcast receiver for scan results that
 * is posted to a main-thread handler. Scan, ID card and location results all go to one shared
 * callback.
 */
package com.melvevio.camerascan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.renrazo.android.IDCReader.IDCardInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class BzApiManager{
	public static final String TAG = "bozheng";
	private static final String SERVICE_ACTION = "szzt.action.camera.SCAN_SERVICE";
	private IScanInterface mIScanInterface = null;
	/**
	 * Shared by scan, ID card and location results. Each start method replaces it only when given
	 * a non-null callback, so the most recent one receives all three kinds, and passing null keeps
	 * the earlier one.
	 */
	private ScanResultCallback mScanResultCallback = null;
	private MyScanResult myScanResult =new MyScanResult();
	private MyIdCardReadResult myIdCardReadResult =new MyIdCardReadResult();
	private MyLocationResult myLocationResult = new MyLocationResult();
	/**
	 * Passed to openScan and closeScan. Nothing in this class changes it from 0.
	 */
	private int mCameraId = 0;
	private Handler mHandler = null;
	
	/**
	 * Each stub forwards to mScanResultCallback when one is set and drops the result otherwise.
	 * Unlike the broadcast path, they are not posted through mHandler, so they run on whatever
	 * thread the binder delivers them on.
	 */
	class MyScanResult extends IScanResult.Stub{
		@Override
		public void scanResult(String result) throws RemoteException {
			Log.e("scanclient", "MyScanResult result:" + result);
			if(mScanResultCallback != null)
			{
				mScanResultCallback.scanResult(result);
				Log.e("scanclient", "MyScanResult result 2 :" + result);
			}
		}
	}

	class MyIdCardReadResult extends IDCardReadResult.Stub{
		@Override
		public void result(IDCardInfo info) throws RemoteException {
			// A null info is logged as null rather than dereferenced, and is still passed on to
			// notifyIdcard.
			Log.e("scanclient", "MyIdCardReadResult result:"+(info != null ? info.idCardNo : null));
			if(mScanResultCallback != null)
			{
				mScanResultCallback.notifyIdcard(info);
			}
		}
	}
	
	class MyLocationResult extends ILocationResult.Stub{

		@Override
		public void locationUpdate(Location location)
				throws RemoteException {
			Log.e("scanclient", "client : locationUpdate 1");
			if(mScanResultCallback != null)
			{
				mScanResultCallback.updateLocationResult(location);
				Log.e("scanclient", "client : locationUpdate 2");
			}
		}
		
	}


	/**
	 * Looks up the binder named "melvevio_service" through the hidden ServiceManager by reflection.
	 * Any reflective failure is printed and yields null, the same as an unregistered service.
	 */
	private IBinder getServiceIBinder() {
		try {
			Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
			Method method = serviceManagerClass.getMethod("getService", String.class);
			return (IBinder)method.invoke(null, "melvevio_service");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * When the service process dies, the proxy is fetched again at once. If the service has not
	 * re-registered yet this stores null, and the next public call retries through getService.
	 */
	private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
		public void binderDied() {
			mIScanInterface = getService();
		}
	};

	private IScanInterface getService() {
		try {
			Log.e(TAG, "system api,getService");
			IBinder iBinder = getServiceIBinder();
			// An unregistered service or a failed reflective lookup leaves the caller with a null
			// proxy.
			if(null == iBinder)
				return null;
			// Linking before wrapping means every proxy this method hands out has mDeathRecipient
			// attached, so it is replaced after a death.
			iBinder.linkToDeath(mDeathRecipient, 0);
			return IScanInterface.Stub.asInterface(iBinder);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static BzApiManager manager = null;
	
	/**
	 * The first caller's context is the one kept. Contexts passed on later calls are ignored,
	 * because the instance is built only once.
	 */
	public static BzApiManager getInstance(Context context)
	{
		if(manager == null)
		{
			manager = new BzApiManager(context);
		}
		
		return manager;
	}
	
	private Context mContext;
	private BzApiManager(Context context)
	{
		mContext = context;
		// Bound to the main looper so that scan results arriving by broadcast reach the callback
		// on the main thread.
		mHandler = new Handler(mContext.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				Log.e(TAG, "msg.what:"+msg.what+"  msg.obj:"+msg.obj);
				// 1122 is the code used when the broadcast receiver posts a result. Other codes
				// are only logged.
				if(msg.what == 1122)
    			{
    				if(mScanResultCallback != null)
    				{
    					mScanResultCallback.scanResult((String)msg.obj);
    				}
    			}
			}
		};
		mIScanInterface = getService();
	}
	
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "action:"+intent.getAction());
        	if("melvevio.action.scan.RESULT".equals(intent.getAction()))
            {
                Bundle bundle = intent.getExtras();
                if (bundle != null) 
                {
                	String result = bundle.getString("result"); 
                	Log.e(TAG, "result:"+result);
                    // Empty or missing results are dropped and never reach the callback.
                    if(!TextUtils.isEmpty(result))
            		{
                    	mHandler.obtainMessage(1122, result).sendToTarget();
            		}
                }
            }
        }
    };
    
    private void registerScanReceiver()
    {
        try
        {
            IntentFilter intentFilter = new IntentFilter("melvevio.action.scan.RESULT");
            // Registration failures are swallowed, so startScan still goes on to open the scanner.
            mContext.registerReceiver(broadcastReceiver, intentFilter);
        }
        catch (Exception e)
        {
             
        }
    }

    private void unregisterScanReceiver()
    {
        try 
        {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That is swallowed here, which lets startScan call this before every registration,
            // including the first.
            mContext.unregisterReceiver(broadcastReceiver);
        } 
        catch (Exception e)
        {
           
        }
    }
	
	
	public int startScan(ScanResultCallback scanResultCallback)
	{
		// Every public operation begins with this lazy fetch, so a service that was absent at
		// construction is picked up on a later call.
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		// A second start without a stop would otherwise register the receiver again and deliver
		// each broadcast twice.
		unregisterScanReceiver();
		registerScanReceiver();
		
		if(mIScanInterface != null)
		{
			try {
				// Returns the service's code, or -1 when the service is missing or the call
				// throws. Scan results may arrive both through myScanResult and through the
				// broadcast receiver.
				return mIScanInterface.openScan(mCameraId, myScanResult);
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		else
			return -1;
	}
	
	public int stopScan()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		// The receiver is removed even when the service cannot be reached.
		unregisterScanReceiver();
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.closeScan(mCameraId);
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		else
			return -1;
	}
	
	public void startReadIDCard(long timeout,
			ScanResultCallback scanResultCallback)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		
		if(mIScanInterface != null)
		{
			try {
				// Failures are only printed, so the caller gets no signal that reading did not
				// start.
				mIScanInterface.startReadIDCard(timeout, myIdCardReadResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void stopReadIDCard()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.stopReadIDCard();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void startLocation(ScanResultCallback scanResultCallback)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		
		if(mIScanInterface != null)
		{
			try {
				// Uses fixed values 1000 and 1 in the positions the three-argument overload fills
				// from minTime and minDistance.
				mIScanInterface.startLocation(1000, 1, myLocationResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void startLocation(long timems,
			ScanResultCallback scanResultCallback)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		
		if(mIScanInterface != null)
		{
			try {
				// Same fixed 1000 and 1 as the one-argument form, with timems passed on as the
				// last argument.
				mIScanInterface.startLocationWithTime(1000, 1, myLocationResult, timems);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void startLocation(long minTime, float minDistance,
			ScanResultCallback scanResultCallback)
    {
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.startLocation(minTime, minDistance, myLocationResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void startLocation(long minTime, float minDistance, long timems,
			ScanResultCallback scanResultCallback)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(scanResultCallback != null)
        {
			mScanResultCallback = scanResultCallback;
        }
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.startLocationWithTime(minTime, minDistance, myLocationResult, timems);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void stopLocation()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.stopLocation();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	public int gpioCtl(int gpio ,int level)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.gpioCtl(gpio, level);
			} catch (Exception e) {
				e.printStackTrace();
				// -10001 stands for both "service missing" and "call threw", so callers cannot
				// tell the two apart.
				return -10001;
			}
		}
		else
			return -10001;
	}
	
	public void setProperties(String prop ,String value)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.setProperties(prop, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	public String getProperties(String prop ,String defaultVal)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.getProperties(prop, defaultVal);
			} catch (Exception e) {
				e.printStackTrace();
				// Falls back to the caller's default both when the service is missing and when the
				// call throws.
				return defaultVal;
			}
		}
		else
			return defaultVal;
	}
	
	public boolean enableLight()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				// false covers a refusal by the service as well as an unreachable service or a
				// thrown exception. The same holds for the other light methods.
				return mIScanInterface.enableLight();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean disableLight()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.disableLight();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean enableIRLight()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.enableIRLight();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean disableIRLight()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.disableIRLight();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public int nfcOpen()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcOpen();
			} catch (Exception e) {
				e.printStackTrace();
				// Same -10001 fallback as gpioCtl.
				return -10001;
			}
		}
		else
			return -10001;
	}
	
	public void nfcClose()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				mIScanInterface.nfcClose();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public int nfcPcdconfig()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcPcdconfig();
			} catch (Exception e) {
				e.printStackTrace();
				return -10001;
			}
		}
		else
			return -10001;
	}
	
	/**
	 * Set by nfcQuery and kept until a later nfcQuery supplies another non-null listener.
	 */
	private NfcWaitLisenter mNfcWaitLisenter;
	private class MyWaitCall extends INfcWaitListenter.Stub {

		@Override
		public void updateNfcWaitResult(byte cType, byte[] cuuid)
				throws RemoteException {
			// Only cType is handed on to the listener.
			if(mNfcWaitLisenter != null)
				mNfcWaitLisenter.waitResult(cType);
		}
		
	}
	private MyWaitCall myWaitCall = new MyWaitCall();

	public byte nfcQuerySync(byte cMode)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcQuerySync(cMode);
			} catch (Exception e) {
				e.printStackTrace();
				// -100 is this method's fallback for a missing service or a thrown exception.
				return -100;
			}
		}
		else
			return -100;
	}
	
	public boolean nfcQuery(byte cMode, NfcWaitLisenter nfcWaitLisenter)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
        if(nfcWaitLisenter != null)
        {
        	mNfcWaitLisenter = nfcWaitLisenter;
        }
		
		if(mIScanInterface != null)
		{
			try {
				// myWaitCall is a single shared stub, so results for overlapping queries all go to
				// the current mNfcWaitLisenter.
				return mIScanInterface.nfcQuery(cMode, myWaitCall);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public byte nfcPoll(byte cMode)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcPoll(cMode);
			} catch (Exception e) {
				e.printStackTrace();
				// -101 is the fallback here and in nfcPiccreqInternal and nfcRats.
				return -101;
			}
		}
		else
			return -101;
	}
	
	public boolean nfcSerial(byte pData[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcSerial(pData);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcAuthcard(byte cBlock, byte hKey, byte pKey[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcAuthcard(cBlock, hKey, pKey);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcReadblock(byte cBlock, byte hKey, byte pKey[], byte pData[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcReadblock(cBlock, hKey, pKey, pData);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}

	
	public boolean nfcWriteblock(byte cBlock, byte hKey, byte pKey[], byte pData[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcWriteblock(cBlock, hKey, pKey, pData);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcReadsector(byte cBlock, byte hKey, byte pKey[], byte pData[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcReadsector(cBlock, hKey, pKey, pData);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcWritesector(byte cBlock, byte hKey, byte pKey[], byte pData[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcWritesector(cBlock, hKey, pKey, pData);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcValue(byte cmd, byte addr, byte pValue[], byte trans_addr)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcValue(cmd, addr, pValue, trans_addr);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public boolean nfcHalt()
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcHalt();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	public class NfcCpuCardRespond
	{
		public byte cSAK;
		public byte pcSerial[];
	}
	
	public byte nfcPiccreq(byte cReq, NfcCpuCardRespond pstCpuCardReq_t) 
	{
		// Zeros mark where the serial ends, so the scan below stops at the first byte the service
		// leaves at 0.
		byte buff[] = new byte[2048];
		Arrays.fill(buff, (byte)0);
		// The result code is returned unchanged. buff is read afterwards, relying on the service
		// to have filled it.
		byte result = nfcPiccreqInternal(cReq, buff);
		// A zero SAK byte leaves any earlier cSAK value in place rather than overwriting it.
		if(buff[0] != 0)
		{
			pstCpuCardReq_t.cSAK = buff[0];
		}
		// serial follows the SAK byte and ends at the first zero byte
		int len = 0;
		for(int i = 1; i < buff.length ; i++)
		{
			if(buff[i] != 0)
			{
				len++;
			}
			else
			{
				break;
			}
		}
		// Example: buff starting 08 12 34 56 78 00 gives cSAK 0x08 and a 4-byte pcSerial of 12 34
		// 56 78. A zero inside the serial would cut it short, and with no serial bytes pcSerial is
		// left as it was.
		if(len > 0)
		{
			pstCpuCardReq_t.pcSerial = new byte[len];
			System.arraycopy(buff, 1, pstCpuCardReq_t.pcSerial, 0, len);
		}
		return result;
	}
	
	
	
	private byte nfcPiccreqInternal(byte cReq, byte pstCpuCardReq_t[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcPiccreqInternal(cReq, pstCpuCardReq_t);
			} catch (Exception e) {
				e.printStackTrace();
				return -101;
			}
		}
		else
			return -101;
	}
	
	public byte nfcRats(byte cType, byte pATS[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcRats(cType, pATS);
			} catch (Exception e) {
				e.printStackTrace();
				return -101;
			}
		}
		else
			return -101;
	}
	
	public boolean nfsDeselect(byte cid)
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfsDeselect(cid);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		else
			return false;
	}
	
	
	public class NfcCpuCardRecvFramRespond
	{
		public int iSW;
		public byte pData[];
	}
	
	public NfcCpuCardRecvFramRespond nfcCpuprotocol(byte cCla, byte cIns, byte P1, byte P2, byte P3, char nSize, byte abDataBuf[])
	{
		// first byte is the status word, the rest is the response data
		byte result[] = nfcCpuprotocolInternal(cCla, cIns, P1, P2, P3, nSize, abDataBuf);
		// A null or empty reply, including the null returned when the service is missing or
		// throws, yields null rather than a respond object.
		if(result == null || result.length <= 0)
		{
			return null;
		}
		else
		{
			NfcCpuCardRecvFramRespond respond = new NfcCpuCardRecvFramRespond();
			// The byte is widened with its sign, so a first byte of 0x90 gives iSW = -112.
			respond.iSW = result[0];
			// A one-byte reply leaves pData null. Otherwise, a reply 90 01 02 gives pData = 01 02.
			if(result.length > 1)
			{
				respond.pData = new byte[result.length - 1];
				System.arraycopy(result, 1, respond.pData, 0, respond.pData.length);
			}
			return respond;
		}
	}
	
	
	private byte[] nfcCpuprotocolInternal(byte cCla, byte cIns, byte P1, byte P2, byte P3, char nSize, byte abDataBuf[])
	{
		if(mIScanInterface == null)
		{
			mIScanInterface  = getService();
		}
		
		if(mIScanInterface != null)
		{
			try {
				return mIScanInterface.nfcCpuprotocolInternal(cCla, cIns, P1, P2, P3, nSize, abDataBuf);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		else
			return null;
	}
	
	/**
	 * A single implementation receives all three kinds of result, so a caller interested in one
	 * kind still implements all three methods.
	 */
	public interface ScanResultCallback
	{
		public abstract void scanResult(String str);
		public abstract void updateLocationResult(Location memLoc);
		public abstract void notifyIdcard(IDCardInfo info);
	}
	
	/**
	 * Receives the card type reported for an asynchronous nfcQuery.
	 */
	public interface NfcWaitLisenter
	{
		public void waitResult(byte cType);
	}
}

/*
 * Runs the app's start-up and account flow. onCreate queues a country lookup, and the phone-state
 * permission check leads through loginAfterPermission to a login request. createAccountRequest
 * either sends the user to the privacidade screen or posts an account-creation request. Both
 * requests first refresh a device id hashed from the Android ID and telephony id. parseAccount
 * copies a successful account response into fields and then into PrefsStore. All requests share
 * one lazily built Volley queue, and the static forwarders let code outside the class run these
 * steps and read the results for a given instance.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import app.listeners.CountryCodeListener;
import app.listeners.JsonObjectRequest;
import app.listeners.LoginRequest;
import app.listeners.CreateAccountErrorListener;
import app.listeners.CreateAccountResponseListener;
import app.listeners.LoginResponseListener;
import app.listeners.MainErrorListener;
import app.listeners.MainVersionListener;
import app.listeners.PrefsStore;
import app.listeners.CreateAccountRequest;
import app.listeners.ClientRequest2;
import app.listeners.SplashErrorListener;
import app.listeners.StartupDelayListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
	/**
	 * Passed to requestPermissions, but onRequestPermissionsResult matches the literal 1, so the
	 * two must change together.
	 */
	public int permissionRequestCode = 1;
	/**
	 * The static fields are shared by every MainActivity instance and outlive any single one, so a
	 * value set through one instance is seen by all.
	 */
	public static String country = "BR";
	public static int dailyLimit = 30;
	public static Boolean newAccount = false;
    public String createAccountUrl = "https://backend.example/roleta/conta/criar.php";
	public String loginUrl = "https://backend.example/roleta/conta/logar.php";
	public String verifyUrl = "https://backend.example/roleta/v.php";
	public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.galrelix.roletapremiada";
	public RequestQueue requestQueue;
	public String fullName;
	public String username;
	public String email;
	public String accessToken;
	public int accountState;
    public int errorCode;
	/**
	 * Overwritten by buildDeviceId on each login or account-creation attempt; it becomes null when
	 * buildDeviceId finishes the activity instead.
	 */
	public String deviceId = "";
    public int loginAttempts = 0;
	public static String pack94Label = "FREEFIRE X94 DIAMANTES";
	public static String pack314Label = "FREEFIRE X314 DIAMANTES";

	public PrefsStore prefs;

    /**
     * Each static method from here on only forwards to the same-named instance member of the given
     * activity, either calling the method or returning the field's current value.
     */
    public static void verifyAccount(MainActivity activity) {
        activity.sendVerifyRequest();
    }

    public static void fetchIpInfo(MainActivity activity) {
        activity.requestIpInfo();
    }

    public static int getVersionCode(MainActivity activity, Context context) {
        return activity.getVersionCode(context);
    }

    public static void checkPhonePermission(MainActivity activity) {
        activity.checkPhonePermission();
    }

    public static Boolean parseAccount(MainActivity activity, JSONObject response) {
        return activity.parseAccount(response);
    }

    public static int getAccountState(MainActivity activity) {
        return activity.accountState;
    }

    public static String getUsername(MainActivity activity) {
        return activity.username;
    }

    public static String getEmail(MainActivity activity) {
        return activity.email;
    }

    public static void createAccountRequest(MainActivity activity) {
        activity.createAccountRequest();
    }

    public static String getDeviceId(MainActivity activity) {
        return activity.deviceId;
    }

    public static int getErrorCode(MainActivity activity) {
        return activity.errorCode;
    }

    public static void loginRequest(MainActivity activity) {
        activity.loginRequest();
    }

	/**
	 * Both branches send the same login request; the first run also stores primeiravez as false,
	 * so the flag only records that this method has run once.
	 */
	public final void loginAfterPermission() {
        boolean firsttime = prefs.prefs.getBoolean("primeiravez", true);
        if (firsttime) {
            loginRequest();
            prefs.editor.putBoolean("primeiravez", false);
            prefs.editor.commit();
        } else {
            loginRequest();
        }
	}

	public String getFullName() {
		return fullName;
	}

	public RequestQueue getRequestQueue() {
		// Built on first use and cached, so tagged and untagged requests alike land in one queue
		// for the activity's lifetime.
		if (this.requestQueue == null) {
			this.requestQueue = a.b.b.a.a.a_2.d(this.getApplicationContext());
		}

		return this.requestQueue;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prefs = new PrefsStore(this);
        // The IP lookup is the only network step started from onCreate; neither the permission
        // check nor the login is called here.
        requestIpInfo();
	}

    public final void requestIpInfo() {
        String ipurl = "http://ip-api.com/json";

        // Method code 0 is Volley's GET value and the body is null; success goes to the country
        // listener and errors to the startup-delay listener.
        JsonObjectRequest request = new JsonObjectRequest(
                0,
                ipurl,
                null,
                new CountryCodeListener(this),
                new StartupDelayListener(this));

        addToQueue(request);
    }

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions,
			int[] grantResults) {
		switch (requestCode) {
		// Matches permissionRequestCode's value of 1. An empty grantResults array, which the
		// platform delivers when the request is interrupted, counts as a denial and closes the
		// activity.
		case 1: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loginAfterPermission();
			}
            else {
                finish();
            }
		}

		}
	}

	public final void loginRequest() {
		// The id is computed before the connectivity check, so it is refreshed even when nothing
		// is sent; offline, no request is queued and neither listener is ever called.
		deviceId = buildDeviceId();
        if (isNetworkAvailable(this)) {
            // Method code 1 is Volley's POST value, and the body argument passed here is null.
            LoginRequest request2 = new LoginRequest(MainActivity.this, 1, loginUrl, null, new LoginResponseListener(this), new MainErrorListener(this));
            addToQueue(request2);
        }
	}

	public final void createAccountRequest() {
		// When isNaoSet is true, the user is sent to the privacidade screen and every activity in
		// this task is closed, and no account request is made.
		if (prefs.isNaoSet()) {
			startActivity(new Intent(getApplicationContext(), privacidade.class));
			// close every activity of this task
			android.support.v4.app.ActivityCompat.finishAffinity(this);
			finish();
		} else {
			deviceId = buildDeviceId();
			if (isNetworkAvailable(this)) {
				CreateAccountRequest request = new CreateAccountRequest(this, 1, createAccountUrl, null, new CreateAccountResponseListener(this), new CreateAccountErrorListener(this));
				addToQueue(request);
			}
		}
	}

	/**
	 * Below API 23 there are no runtime permissions, so login proceeds directly. From 23 up, a
	 * missing READ_PHONE_STATE grant opens the system dialog, and login resumes in
	 * onRequestPermissionsResult.
	 */
	public final void checkPhonePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (android.support.v4.content.ContextCompat.checkSelfPermission(MainActivity.this,
					Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[] {
						Manifest.permission.READ_PHONE_STATE },
						permissionRequestCode);
			}
 else {
                loginAfterPermission();
			}
		} else {
            loginAfterPermission();
        }
	}

	/**
	 * Stores the fields parseAccount just filled under the keys usuario, apelido, acesso and
	 * email; each put is followed by its own synchronous commit, giving four separate writes.
	 */
	public final void saveAccountPrefs() {
		prefs.editor.putString("usuario", username);
		prefs.editor.commit();
		prefs.editor.putString("apelido", getFullName());
		prefs.editor.commit();
		prefs.editor.putString("acesso", accessToken);
		prefs.editor.commit();
        prefs.editor.putString("email", email);
        prefs.editor.commit();
	}

	/**
	 * Builds the id only when READ_PHONE_STATE is granted or the device is below API 23; otherwise
	 * it finishes the activity and returns null, which the callers then store in deviceId.
	 */
	public final String buildDeviceId() {
		final TelephonyManager tm;
		if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			tm = (TelephonyManager) this.getBaseContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			final String tmDevice, tmSerial, androidId;
			// Concatenating with an empty string turns a null telephony id into the text "null",
			// so there is still a string to hash.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "";
			androidId = ""
					+ Settings.Secure.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID);
			// The Android ID's hash becomes the UUID's high 64 bits, and the telephony id's hash
			// shifted into the upper half forms the low 64 bits. The UUID text is then MD5-hashed,
			// so the same inputs give the same id on every run.
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
			String deviceId = deviceUuid.toString();
			return md5Hash(deviceId);
		}

		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			tm = (TelephonyManager) this.getBaseContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			final String tmDevice, tmSerial, androidId;
			tmDevice = "" + tm.getDeviceId();
			Log.i("System out", "tmDevice : " + tmDevice);
			tmSerial = "" + "";
			Log.i("System out", "tmSerial : " + tmSerial);
			androidId = ""
					+ Settings.Secure.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID);
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
			String deviceId = deviceUuid.toString();
			return md5Hash(deviceId);
		}

else {
			// Reached on API 23 and up without the phone-state grant.
			this.finish();
			return null;
		}

	}


    public final void sendVerifyRequest() {
        // Unlike addToQueue, this request gets no tag; it goes to the same shared queue.
        ClientRequest2 request = new ClientRequest2(this, 1, verifyUrl, new MainVersionListener(this), new SplashErrorListener(this));
        this.getRequestQueue().add(request);
	}

    /**
     * Looks up this fixed package name rather than the context's own; a NameNotFoundException
     * yields 0, so 0 means the version could not be read.
     */
    public final int getVersionCode(Context context) {
        String packageName = "com.galrelix.roletapremiada";
        PackageInfo pInfo = null;

        // get version code
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        return pInfo.versionCode;
    }

	public final boolean isNetworkAvailable(Context context) {
    	ConnectivityManager connectivityManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	// No active network gives a null NetworkInfo and thus false; a network that exists but is
    	// not connected also gives false.
    	return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

	/**
	 * Each digest byte is appended with no zero padding, so a byte of 0x0A adds "a" rather than
	 * "0a" and the result can be shorter than 32 characters; any change to this format changes
	 * every device id derived from it.
	 */
	public String md5Hash(String txt) {
		String hashtext = "";
		try {
			MessageDigest m = MessageDigest.getInstance("MD5");
			m.reset();
			m.update(txt.getBytes());
			byte[] digest = m.digest();
			StringBuffer sb = new StringBuffer();
			
			for (byte digestByte : digest) {
				// Masking with 0xFF maps a negative byte into 0–255 first; without it, byte -1
				// would print as "ffffffff" instead of "ff".
				sb.append(Integer.toHexString(digestByte & 0xFF));
			}
			hashtext = sb + "";

		} catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

		return hashtext;
	}

	/**
	 * Every request queued here carries the tag meconectei, so they can all be cancelled together
	 * with the queue's cancelAll on that tag.
	 */
	public <T> void addToQueue(Request<T> request) {
		Object tag = "meconectei";
		request.setTag(tag);
		this.getRequestQueue().add(request);
	}

	/**
	 * Returns true only when error is present and false and account is present; errorCode is
	 * updated whenever error_code exists, even on success. Any missing key read with a get method
	 * throws JSONException, which is caught and gives false, possibly after some fields were
	 * already set.
	 */
	public final Boolean parseAccount(JSONObject response) {

		try {
            if (response.has("error_code")) {
                errorCode = response.getInt("error_code");
            }

            if (response.has("error")) {
                Boolean hasError = response.getBoolean("error");

                if (!hasError) {
                    if (response.has("account")) {

                        JSONArray accountData = response
                                .getJSONArray("account");
                        // An empty account array skips the user fields but still reads accountId
                        // and the token, so saveAccountPrefs then writes whatever those fields
                        // held before.
                        if (accountData.length() > 0) {
                            JSONObject user = (JSONObject) accountData.get(0);
                            fullName = user.getString("fullname");
                            username = user.getString("username");
                            email = user.getString("email");
                            // ip_addr and state must both be present; if either is missing, the
                            // method returns false after fullName, username and email were already
                            // overwritten.
                            String ipAddr = user.getString("ip_addr");
                            accountState = user.getInt("state");
                        }

                        long actid = response.getLong("accountId");
                        accessToken = response.getString("accessToken");
                        // Prefs are written only once accountId and accessToken have both been
                        // read. Example:
                        // {"error":false,"account":[{...}],"accountId":7,"accessToken":"t"}
                        // reaches this line and returns true.
                        saveAccountPrefs();
                        return true;
                    }
                }
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}

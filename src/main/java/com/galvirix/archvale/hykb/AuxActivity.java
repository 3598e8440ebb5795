/*
 * Lets the game drive an external platform SDK through static calls that return numbers or
 * strings. It covers login, age checks, DLC ownership and purchase, activation codes, gift codes
 * and cloud saves. Most calls start an asynchronous SDK request and return 0 at once; the listener
 * later writes static fields, which the game reads back through the small AuxSdk_is… getters.
 * AuxSdk_auxSdkInit must run first, because it registers the login listener that queries the DLC
 * and sets hasInit. Gift redemption state is kept per user id in a serialized file, and the
 * activity hooks flag resumes and recheck the DLC on restart.
 */
package com.galvirix.archvale.hykb;

import static com.galvirix.archvale.hykb.RunnerActivity.CurrentActivity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.m3839.sdk.archives.v2.HykbV2GameArchives;
import com.m3839.sdk.archives.v2.listener.HykbV2AllArchivesListener;
import com.m3839.sdk.archives.v2.listener.HykbV2ArchivesListener;
import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.common.util.ToastUtil;
import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;
import com.m3839.sdk.dlc.listener.HykbDLCInitListener;
import com.m3839.sdk.dlc.listener.HykbDLCPurchaseListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbAntiListener;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.pay.bean.HykbPayInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;

public class AuxActivity implements IExtensionBase {
	private static final String TAG = "yoyo-aux";
	/**
	 * The per-user gift map is serialized to this file; it is read at every AuxSdk_auxSdkInit call
	 * and rewritten after each "unlock_game" redemption.
	 */
	private static final String FILE_PATH = "/data/user/0/com.galvirix.archvale.hykb/files/userInfo.bin";

	// region 初始化
	public static String gameId =  "YOUR_HYKB_GAME_ID";
	/**
	 * Both init listeners set this flag, and AuxSdk_login checks it to decide between logging in
	 * directly and running init first.
	 */
	private static boolean isLoginInit = false;
	public static boolean isLoginFailed = false;

	public static HykbUser currentUser;
	private static boolean isLogin = false;
	private static boolean isBuying = false; //是否发送了购买请求还未查询结果
	public static boolean hasInit = false;
	public static boolean isUserSwitch = false;
	/**
	 * Starts true, and only the aux init result code 3002 clears it.
	 */
	public static boolean isAppDown = true;
	public static boolean isActivation = false;
	public static boolean isResume = false;
	private static boolean isNetBad = false; //联网异常
	// endregion

	//region 获取User
	public static String loginUserUUID = "";
	// endregion

	//region 重构主菜单相关
	private static boolean notCheckRebuildMainMenu = false;
	/**
	 * One-shot signal for the game, set after DLC query and purchase outcomes; the game polls
	 * AuxSdk_IsRebuildMainMenu and clears it with AuxSdk_RefreshRebuildTag.
	 */
	private static boolean rebuildMainMenu = false;

	public static void AuxSdk_RefreshRebuildTag() {
		rebuildMainMenu = false;
	}

	public static double AuxSdk_IsRebuildMainMenu() {
		return rebuildMainMenu ? 1 : 0;
	}

	/// 下次 onRestart 时不重新检查DLC
	public static double AuxSdk_SetNotCheckRebuildMainMenu() {
		// One-shot: the next onRestart consumes the flag and resets it, so later restarts recheck
		// the DLC again.
		notCheckRebuildMainMenu = true;
		return 0;
	}
	//endregion

	// region SDK
	@Override
	public void onStart() {
		Log.i(TAG, "onStart");
	}

	// region DLC相关
	public static int DLC_ID = 1;
	public static String DLCKEY = "YOUR_HYKB_DLC_KEY";
	public static int DLC_price = 18;
	public static int DLC_price_line = 25;
	public static String DLC_NAME = "解锁完整内容";

	/**
	 * Compares against the price last reported by DLC init. Price starts at 15, so this returns 0
	 * until init reports something like "10", which gives 1.
	 */
	public static double AuxSdk_haveDiscount(){
        Log.i(TAG, "Price:" + price);
		if (price <= 12) {
			return 1;
		}else {
			return 0;
		}
	}

	/**
	 * Overwritten by the DLC init listener; with several list entries it ends up holding the last
	 * entry's parsed price.
	 */
	private static int price = 15;

	/**
	 * The result is not returned here: success or failure arrives through the user listener
	 * registered in AuxSdk_auxSdkInit. If init fails, only isLoginInit is cleared and no login is
	 * attempted.
	 */
	public static double AuxSdk_login() {
		if(isLoginInit) {
            Log.i(TAG, "TryLogin");
			HykbLogin.login(CurrentActivity);
		}else {
            Log.i(TAG, "Login is not init");

			HykbLogin.init(CurrentActivity, gameId, 0,
					new HykbV2InitListener() {
						@Override
						public void onSucceed() {
							Log.i(TAG, "HykbLogin onInit Success");
                            isLoginInit = true;
							// 在需要登录页的功能处调用login方法
                            Log.i(TAG, "TryLogin again");

							HykbLogin.login(CurrentActivity);
						}

						@Override
						public void onFailed(int errCode, String message) {
                            Log.i(TAG, "HykbLogin.init失败");
							isLoginInit = false;
						}
					});
		}
		return 0;
	}
	/**
	 * Returns 0 when the SDK has no user and 1 when it has one.
	 */
	public static double AuxSdk_isNullUser() {
		HykbUser user = HykbLogin.getUser();
		if (user == null)
			return 0;
		else
			return 1;
	}

	/**
	 * The gift map is reloaded before the hasInit check, so even repeat calls refresh it from the
	 * file. Everything after the early return runs only until a DLC query in the login listener
	 * sets hasInit.
	 */
	public static void AuxSdk_auxSdkInit() {
		Log.i(TAG, "AuxSdk_auxSdkInit 初始化");
		//读取用户领取注册礼包信息
		LoadUserInfo();
		if(hasInit){
			Log.i(TAG, "已初始化sdk");
			return;
		}

		// 检查设备内存
		ActivityManager am = (ActivityManager) CurrentActivity
				.getSystemService(CurrentActivity.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		long availMemory = mi.availMem;
		Log.i(TAG, "当前游戏运行内存：" + availMemory);

		// The L on the last factor makes the product a long: 2*1024*1024 is computed as an int,
		// then *1024L gives 2147483648 with no int overflow. Low memory only shows a toast; init
		// continues.
		if (availMemory <= 2 * 1024 * 1024 * 1024L) {
			ToastUtil.showToast(CurrentActivity,
					"当前游戏运行内存不足，请清理后台后再次尝试");
		}

		currentUser = HykbLogin.getUser();

		HykbLogin.init(CurrentActivity, gameId,
				0, new HykbV2InitListener() {
					@Override
					public void onSucceed() {
						Log.i(TAG, "HykbLogin onInit Success");
						isLoginInit = true;
					}

					@Override
					public void onFailed(int errCode, String message) {
						Log.i(TAG, "HykbLogin.init失败");
						isLoginInit = false;
					}
				});
		// 登录
		HykbLogin.setUserListener(new HykbUserListener() {
			@Override
			public void onLoginSucceed(HykbUser userinfo) {
				Log.i(TAG, "login成功");
				loginUserUUID = userinfo.getUserId();
				currentUser = userinfo;
				isLogin = true;

				HykbDLC.query(CurrentActivity, DLC_ID,
						new HykbDLCQueryListener() {
							@Override
							public void onSucceed(int beOwned) {
								Log.i(TAG, "HykbDLC 检查成功");
								isBuyEnd = (beOwned==1);
								if (isBuyEnd) {
									Log.i(TAG,
											"DLC 检查：已购买");
								} else {
									Log.i(TAG,
											"DLC 检查：未购买");
								}
								// Set on both outcomes, so a failed query still marks init as
								// done; isNetBad tells the two apart.
								hasInit = true;
								isNetBad = false;
                                rebuildMainMenu = true;
							}

							@Override
							public void onFailed(int code, String message) {
								Log.i(TAG, "HykbDLC.query失败：" + message);
								hasInit = true;
								isNetBad = true;
							}
						});
			}

			/**
			 * 登录失败回调
			 * 
			 * @param errorCode 错误码
			 * @param message 错误信息
			 */
			@Override
			public void onLoginFailed(int errorCode, String message) {
				// Stays true until the game calls AuxSdk_resetLoginFailed.
				isLoginFailed = true;
				isLogin = false;
				Log.i(TAG, "登录失败，请重新登录");
			}

			/**
			 * 切换账号成功回调
			 *
			 * @param newUserInfo 用户登录信息
			 */
			@Override
			public void onSwitchUser(HykbUser newUserInfo) {
				// Within this class nothing resets this flag. The switch also starts a fresh DLC
				// ownership query for the new account.
				isUserSwitch = true;
				currentUser = newUserInfo;
				isLogin = true;
				AuxSdk_reCheckDLCBuyEnd();
				Log.i(TAG, "切换账号成功，请重新启动游戏");
			}
		});

		//实名认证
		HykbLogin.setAntiListener(new HykbAntiListener() {
			@Override
			public void onAnti(int status, String message) {
				// Only statuses 1102 and 2005 end the app, by finishing the activity and killing
				// the process; all other statuses are ignored.
				if (status == 1102||status == 2005) {
					CurrentActivity.finish();
					Process.killProcess(Process.myPid());
					System.exit(0);
				}
			}
		});
		// Only result code 10000 goes on to DLC init, so the price is updated only after a
		// successful aux init. Codes 2001, 2002 and 3002 each take their own branch; any other
		// code is only logged.
		HykbAuxSDK.init(CurrentActivity, gameId, 0,
				new HykbAuxInitListener() {
					@Override
					public void onInitFinish(int code, String message) {
						if (code == 10000) {
							Log.i(TAG, "Aux 初始化成功");
							// 开启DLC付费
							HykbDLC.init(CurrentActivity, gameId, DLCKEY,
									new HykbDLCInitListener() {
										@Override
										public void onSucceed(
												HykbDLCInitData initData) {
											for (int i = 0; i < initData
													.getList().size(); i++) {
                                                // Integer.parseInt throws NumberFormatException if
                                                // the SDK's price string is not a plain integer.
                                                price =Integer.parseInt(initData
                                                        .getList().get(i).getPrice());
											}
											Log.i(TAG,
													"DLC 初始化成功 Size:"
															+ initData.getList()
																	.size()
															+ " Price:" + price);
										}

										@Override
										public void onFailed(int errCode,
												String errMsg) {
											Log.i(TAG, "HykbDLC.init失败");
										}
									});
						} else if (code == 2001) {
                            Log.i(TAG, "code == 2001 退出游戏");
							CurrentActivity.finish();
						} else if (code == 2002) {
                            Log.i(TAG, "code == 2002");
							ToastUtil.showToast(CurrentActivity, message);
						}else if(code == 3002){
                            Log.i(TAG, "code == 3002 未下载指定app");
							isAppDown = false;
						}
						else {
                            Log.i(TAG, "code == " + code);
						}
					}
				});
	}

	/**
	 * Returns 0 at once; the answer arrives later. Success updates isBuyEnd and raises the rebuild
	 * flag. Failure clears isBuyEnd and sets isNetBad without raising the rebuild flag. Throwable
	 * is caught so that a synchronous throw from the query is only logged.
	 */
	public static double AuxSdk_reCheckDLCBuyEnd() {
		try {
			HykbDLC.query(CurrentActivity, DLC_ID,
					new HykbDLCQueryListener() {
						@Override
						public void onSucceed(int beOwned) {
							isBuyEnd = (beOwned==1);
							if (isBuyEnd) {
								Log.i(TAG,
										"DLC 检查：已购买 " + beOwned);
							} else {
								Log.i(TAG,
										"DLC 检查：未购买 " + beOwned);
							}
							rebuildMainMenu = true;
							isNetBad = false;
						}

						@Override
						public void onFailed(int code, String message) {
							isBuyEnd = false;
							isNetBad = true;
							Log.i(TAG, "HykbDLC.query失败");
						}
					});
		} catch (Throwable e) {
			Log.i(TAG, "HykbDLC.query失败!!");
		}
		return 0;
	}

	public static double AuxSdk_IsNetBad() {
		return isNetBad ? 1: 0;
	}

	public static double AuxSdk_isUserSwitch() {
		return isUserSwitch ? 1 : 0;
	}

	public static double AuxSdk_resetLoginFailed(){
		isLoginFailed = false;
		return 0;
	}
	public static double AuxSdk_isLoginFailed() {
		return isLoginFailed ? 1 : 0;
	}

	public static boolean isBuyEnd = false;

	public static double AuxSdk_isBuyEnd() {
		return isBuyEnd ? 1 : 0;
	}

	public static double AuxSdk_IsBuying() {
		return isBuying ? 1 : 0;
	}

	/**
	 * isBuying blocks a second request while one is pending. Ownership is queried first so an
	 * owned DLC is not bought again. Every callback path clears isBuying, and a failed purchase
	 * leaves isBuyEnd as the query set it, which is false.
	 */
	public static double AuxSdk_BuyDLC() {
		if(isBuying) {
			return 0;
		}
		isBuying = true;
		ToastUtil.showToast(CurrentActivity, "正在唤起支付，请稍后……");
		HykbDLC.query(CurrentActivity, DLC_ID, new HykbDLCQueryListener() {
			@Override
			public void onSucceed(int beOwned) {
				isBuyEnd = (beOwned==1);
				isNetBad = false;
				if (isBuyEnd) {
					Log.i(TAG, "DLC 检查：已购买 " + beOwned);
					rebuildMainMenu = true;
					isBuying = false;
				} else {
					Log.i(TAG, "DLC 检查：未购买 " + beOwned);
					Log.i(TAG, "发送购买请求");
					HykbDLC.purchase(CurrentActivity, DLC_ID, DLC_NAME,
							new HykbDLCPurchaseListener() {
								@Override
								public void onSucceed(HykbPayInfo payInfo) {
									Log.i(TAG, "[" + payInfo.server
											+ "]购买成功:" + payInfo.goodsName + "["
											+ payInfo.money + "]");
									rebuildMainMenu = true;
									isBuyEnd = true;
									isBuying = false;
								}

								@Override
								public void onFailed(HykbPayInfo payInfo,
										int code, String message) {
									Log.i(TAG, "购买失败 code = " + code
											+ ", message = " + message);
									rebuildMainMenu = true;
									isBuying = false;
								}
							});
				}
			}

			@Override
			public void onFailed(int code, String message) {
				rebuildMainMenu = true;
				isBuying = false;
				isNetBad = true;
				Log.i(TAG, "HykbDLC.query失败"+" code:"+code+",message:"+message);
			}
		});
		return 0;
	}

	//EndRegion

	//启动激活码验证
	public static void AuxSdk_auxSdkCheckActivationCode() {
		// Once a result of 100 or 1001 has set isActivation, later calls return early. Any other
		// result leaves it false, so the check can be run again.
		if(isActivation) {
			Log.i(TAG, "已经激活过了");
			return;
		}
		Log.i(TAG, "AuxSdk_auxSdkCheckActivationCode");
		String device = Settings.System.getString(CurrentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.i(TAG, "device:" + device);
		HykbAuxSDK.checkActivationCode( device, new HykbAuxActivationListener() {

			@Override
			public void onResult(int code, String message) {
				if (code == 100) {
					// 激活成功
					Log.i(TAG, "激活成功");
					isActivation = true;
					ToastUtil.showToast(CurrentActivity,message);
				}
				if(code == 1001) {
					Log.i(TAG, "激活码功能关闭 不限制");
					isActivation = true;
				}

			}
		});
	}

	// region 注册礼包//
	//礼包码相关
	private static HashMap<String, Boolean> userGiftInfo = new HashMap<>();
	public static boolean isCheckGiftCode = false;
	public static boolean isCheckGiftCodeEnd = false;

	/**
	 * Also refreshes currentUser and loginUserUUID from the SDK as a side effect. With no user it
	 * returns 0 and leaves loginUserUUID unchanged; an id with no entry also gives 0.
	 */
	public static double AuxSdk_auxSdkIsCheckGiftCode(){
		// 检查当前用户是否领取过礼包
		HykbUser user =  HykbLogin.getUser();
		currentUser = user;
		if(user == null)
			return 0;
		loginUserUUID = user.getUserId();
		if(userGiftInfo.containsKey(loginUserUUID)) {
            return userGiftInfo.get(loginUserUUID) ? 1 : 0;
		}else {
			return 0;
		}
	}

	/**
	 * Uses loginUserUUID as last set by a login success or by AuxSdk_auxSdkIsCheckGiftCode, so one
	 * of these should have run for the current user.
	 */
	public static void AuxSdk_auxSdkCheckGiftCode() {
		Log.i(TAG, "AuxSdk_auxSdkCheckGiftCode");
		// 检查礼包code状态
		HykbAuxSDK.checkGiftCode(loginUserUUID, new HykbAuxGiftListener() {
			@Override
			public void onResult(int code, String message, String giftType) {
				if (code == 100) {
					// 成功操作
					Log.i(TAG, "礼包码兑换成功："+giftType);
					// Only the "unlock_game" type is recorded and saved; any other gift type with
					// code 100 is only logged. The gift UI is closed after every result, whether
					// it succeeded or not.
					if(giftType.equals("unlock_game"))
					{
						if(userGiftInfo.containsKey(loginUserUUID))
						{
							if(userGiftInfo.get(loginUserUUID))
								ToastUtil.showToast(CurrentActivity,"你已兑换过该类型礼包码");
							else
								ToastUtil.showToast(CurrentActivity,"兑换成功");
						}else {
							ToastUtil.showToast(CurrentActivity, "兑换成功");
						}
						userGiftInfo.put(loginUserUUID,true);
						SaveUserInfo();
					}
				}
				Log.i(TAG, "礼包码兑换结果:" + code + "_" + giftType);
				HykbAuxSDK.closeGiftUI();
			}
		});
	}

	public static double AuxSdk_auxCheckGiftEnd(){
		isCheckGiftCodeEnd = true;
		return 0;
	}

	public static void AuxSdk_auxSdkOpenPageDetail(double biz) {
        Log.i(TAG, "AuxSdk_auxSdkOpenPageDetail");
        Log.i(TAG, "biz:" + biz);
		// 打开游戏营销位
		HykbAuxSDK.openPageDetail((int) biz
				/* 游戏业务唯一位置id */);
	}

	// endregion
	// region 其他
	public static void AuxSdk_auxPolicyTips() {
		ToastUtil.showToast(CurrentActivity, "请先阅读并同意用户协议和隐私协议");
	}

	public static double AusSdk_Toast(String info) {
		ToastUtil.showToast(CurrentActivity, info);
		return 0;
	}

	public static void AuxSdk_auxSetResume(){
		isResume = false;
	}

	public static double AuxSdk_isAuxInit() {
		return hasInit ? 1 : 0;
	}

	public static double AuxSdk_isAuxResume() {
		return isResume ? 1 : 0;
	}

	public static double AuxSdk_isAuxDebug() {
		return 0;
	}
	public static double AuxSdk_isAuxAppDown() {
		return isAppDown ? 1 : 0;
	}
	public static double AuxSdk_isAuxActivation() {
		return isActivation ? 1 : 0;
	}

	public static double AuxSdk_DeleteAccount(){
		return 0;
	}

	public static double AuxSdk_Logout(){
		return 0;
	}

	//region 实用功能

	public static void AuxSdk_exitApp() {
		CurrentActivity.finish();
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	public static String AuxSdk_getLoginUserUID() {
		return loginUserUUID;
	}

	public static double AuxSdk_checkApkExist(String packageName) {
		// A null or empty name, or a package the manager cannot find, gives 0.
		if (TextUtils.isEmpty(packageName)) return 0;
		try {
			CurrentActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return 1;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static void AuxSdk_launchAppDetail(String apkPkg, String marketPkg) {
		Log.i(TAG,"appPkg:"+apkPkg);
		Log.i(TAG,"marketPkg:"+marketPkg);
		try {
			// apkPkg is only checked for emptiness. The target URI is built from gameId, and
			// marketPkg, when given, restricts which app may handle it.
			if (TextUtils.isEmpty(apkPkg)) return;
			Uri uri = Uri.parse("hykb://openTopic?type=gamedetail&gameId=" + gameId);// 跳转到游戏详情页
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPkg)) {
				it.setPackage(marketPkg);
			}
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// FLAG_ACTIVITY_NEW_TASK is added above; if no app can handle the URI, startActivity
			// throws, and the catch below only prints the error.
			CurrentActivity.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public static double AuxSdk_openBizDialog(double biz) {
		// 打开营销弹窗
		HykbAuxSDK.openBizDialog(
				CurrentActivity,
				(int) biz
				/* 游戏业务唯一位置id */);
		return 0;
	}

	public static double AuxSdk_openCommentDialog() {
		HykbAuxSDK.openCommentDialog(
				CurrentActivity);
		return 0;
	}


	public static double AuxSdk_joinQQGroup() {
		HykbAuxSDK.joinQQGroup();
		return 0;
	}

	/**
	 * Returns the device's total memory in bytes as a decimal string, unlike the available-memory
	 * check done during init.
	 */
	public static String AuxSdk_getDeviceMaxMemory() {
		ActivityManager am = (ActivityManager) CurrentActivity.getSystemService(CurrentActivity.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return String.valueOf(mi.totalMem);
	}
	// endregion

	//region 转发
	public static double AuxSdk_auxShare(){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, "https://www.3839.com/a/146546.htm");
		intent.setType("text/plain");
		CurrentActivity.startActivity(Intent.createChooser(intent,"分享到"));
		return 0;
	}
	//endregion


	@Override
	public void onResume() {
		Log.i(TAG, "onResume");
		// AuxSdk_auxSetResume clears this, so the game can poll for each resume one at a time.
		isResume = true;
	}

	@Override
	public boolean performClick() {
		return false;
	}

	@Override
	public Dialog onCreateDialog(int id) {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
	}

	@Override
	public void onRestart() {
		// Rechecks DLC ownership on every restart unless AuxSdk_SetNotCheckRebuildMainMenu set the
		// skip flag, which this branch consumes.
		if (!notCheckRebuildMainMenu) {
            Log.i(TAG, "On Restart CheckDLC");
			AuxSdk_reCheckDLCBuyEnd();
		} else {
			notCheckRebuildMainMenu = false;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntent(final Intent intent) {
	}

	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode,
			final Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {

		return false;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {

		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**写入数据**/
	private static void SaveUserInfo(){
		writeDictionaryToFile(userGiftInfo);
	}

	private static void LoadUserInfo(){
		userGiftInfo = readDictionaryFromFile();
	}

	private static void writeDictionaryToFile(HashMap<String, Boolean> dictionary) {
		// Uses Java object serialization. An IOException is only printed, which leaves the map
		// held in memory but not written to the file.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(FILE_PATH))) {
			oos.writeObject(dictionary);
			System.out.println("Dictionary has been written to file.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing file, or a read or cast failure, returns an empty map, because dictionary stays
	 * the fresh map unless readObject succeeds.
	 */
	private static HashMap<String, Boolean> readDictionaryFromFile() {
		HashMap<String, Boolean> dictionary = new HashMap<>();
		File file = new File(FILE_PATH);

		// 检查文件是否存在
		if (!file.exists()) {
			System.out.println("File does not exist. Creating new file.");
			return dictionary;
		}

		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(FILE_PATH))) {
			dictionary = (HashMap<String, Boolean>) ois.readObject();
			System.out.println("Dictionary has been loaded from file.");
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
		}

		return dictionary;
	}
	//endregion

	//存档读档
	public static String readArchivesTitleStr = "";
	public static String readArchivesDataStr = "";
	public static String readArchivesDataListStr = "";
	public static boolean isReadOrSaveEnd = false;
	public static boolean isSaveSuccess = false;

	/**
	 * The save and read calls share this flag; each resets it to false on start, and their
	 * callbacks set it to true. A read started during a pending save is therefore marked done by
	 * whichever callback arrives first.
	 */
	public static double AuxSdk_isReadOrSaveEnd(){
		return isReadOrSaveEnd ? 1 : 0;
	}

	public static double AuxSdk_isSaveSuccess(){
		return isSaveSuccess ? 1 : 0;
	}

	//上传存档
	public static double AuxSdk_SaveArchivesData(double _id,String _title, String _content) {
		HykbV2GameArchives gameArchives = new HykbV2GameArchives();
		isReadOrSaveEnd = false;
		// 存档id 用户自行指定
		gameArchives.setArchivesId((int)_id);
		// 存档标题 用户自行指定
		gameArchives.setArchivesTitle(_title);
		// 存档内容 用户自行指定
		gameArchives.setArchivesContent(_content);

		Log.i(TAG, "[AuxSdk_SaveArchivesData]" + "id:" + gameArchives.getArchivesId());
		Log.i(TAG, "[AuxSdk_SaveArchivesData]" + "title:" + gameArchives.getArchivesTitle());
		Log.i(TAG, "[AuxSdk_SaveArchivesData]" + "content:" + gameArchives.getArchivesContent());

		gameArchives.saveArchive(new HykbV2ArchivesListener() {
			@Override
			public void onSuccess(HykbV2GameArchives gameArchives) {//gameArchives对象是 入参
				// 操作成功
				Log.i(TAG, "[AuxSdk_SaveArchivesData]" + "存档成功");
				isReadOrSaveEnd = true;
				isSaveSuccess = true;
			}

			@Override
			public void onFailed(int code, String message) {
				// 操作失败
				Log.i(TAG, "[AuxSdk_SaveArchivesData]" + "code = "+code+" - message = "+message);
				isReadOrSaveEnd = true;
				isSaveSuccess = false;
				ToastUtil.showToast(CurrentActivity,"网络异常，上传存档失败，请稍后再试");
			}
		});
		return 0;
	}

	//读取存档
	public static double AuxSdk_ReadArchivesData(double id) {
		// Both strings are cleared to "" while the read is pending. Failure sets them to
		// "NO_DATA", so the game can tell a failed read from a read still in progress.
		readArchivesDataStr = "";
		readArchivesTitleStr = "";
		isReadOrSaveEnd = false;
		HykbV2GameArchives gameArchives = new HykbV2GameArchives();
		gameArchives.setArchivesId((int)id);
		gameArchives.readArchive(new HykbV2ArchivesListener() {
			@Override
			public void onSuccess(HykbV2GameArchives gameArchives) {// gameArchives对象是 返回
				// 操作成功
				Log.i(TAG, "[AuxSdk_ReadArchivesData]" + "取档成功");
				int archivesId = gameArchives.getArchivesId();
				String archivesTitle = gameArchives.getArchivesTitle();
				String archivesContent = gameArchives.getArchivesContent();
				Log.i(TAG, "[AuxSdk_ReadArchivesData]" + "content:" + "存档ID:" + archivesId + "\n" + "存档标题:" + archivesTitle + "\n" + "存档内容:" + archivesContent);
				readArchivesTitleStr = gameArchives.getArchivesTitle();
				readArchivesDataStr = gameArchives.getArchivesContent();
				isReadOrSaveEnd = true;
				ToastUtil.showToast(CurrentActivity,"下载存档成功");
			}

			@Override
			public void onFailed(int code, String message) {
				// 操作失败
				Log.i(TAG, "[AuxSdk_ReadArchivesData]" + "code = "+code+" - message = "+message);
				readArchivesTitleStr = "NO_DATA";
				readArchivesDataStr = "NO_DATA";
				isReadOrSaveEnd = true;
				ToastUtil.showToast(CurrentActivity,"网络异常，下载存档失败，请稍后再试");
			}
		});

		return 0;
	}

	//读取存档列表
	public static double AuxSdk_LoadAllArchivesDataList(){
		// There is no end flag for this call. The string is "" while pending, "NO_DATA" on failure
		// or an empty list, and otherwise one "[id_title]" per archive, set whole once all are in.
		// For example, ids 1 and 2 titled A and B give "[1_A][2_B]".
		readArchivesDataListStr = "";
		HykbV2GameArchives gameArchives = new HykbV2GameArchives();
		gameArchives.queryAllArchive(new HykbV2AllArchivesListener() {
			@Override
			public void onSuccess(List<HykbV2GameArchives> gameArchivesList) { // gameArchivesList是返回的集合
				int length = gameArchivesList.size();
				Log.i(TAG, "[AuxSdk_LoadAllArchivesDataList]" + "gameArchivesList = "+length);
				if(length==0){
					readArchivesDataListStr = "NO_DATA";
				}else{
					// 操作成功
					Log.i(TAG, "[AuxSdk_LoadAllArchivesDataList]" + "列表取档成功");
					String list = "";
					for (HykbV2GameArchives gameArchives : gameArchivesList) {
						list += "["+gameArchives.getArchivesId()+"_"+gameArchives.getArchivesTitle()+"]";
						int archivesId = gameArchives.getArchivesId();
						String archivesTitle = gameArchives.getArchivesTitle();
						String archivesContent = gameArchives.getArchivesContent();
						Log.i(TAG, "[AuxSdk_LoadAllArchivesDataList]" + "list:" + "存档ID:" + archivesId + "\n" + "存档标题:" + archivesTitle + "\n" + "存档内容:" + archivesContent);
					}
					readArchivesDataListStr = list;
				}
			}

			@Override
			public void onFailed(int code, String message) {
				// 操作失败
				Log.i(TAG, "[AuxSdk_LoadAllArchivesDataList]" + "code = "+code+" - message = "+message);
				readArchivesDataListStr = "NO_DATA";
			}
		});
		return 0;
	}

	//取出存档信息
	public static String AuxSdk_GetReadArchivesData(){
		Log.i(TAG, "[AuxSdk_GetReadArchivesData]" + "res = "+readArchivesDataStr);
		return readArchivesDataStr;
	}


	public static String AuxSdk_GetReadArchivesDataList(){
		return readArchivesDataListStr;
	}

	public static String AuxSdk_GetReadArchivesTitle(){
		return readArchivesTitleStr;
	}




	//endregion
}

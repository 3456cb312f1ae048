package app.presenter;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util.DeviceInfo;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;
import app.util.SettingsStore;
import app.util.ToastUtils;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import rx.Observable;
import rx.schedulers.Schedulers;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.WelfareView;

public class WealPresenter extends BasePresenter<WelfareView> {


    private ApiService api;
    @Inject public WealPresenter(ApiService apiService) {
        api = apiService;
    }
    
	private int loadDailyReadCount() {
		String newKey = DeviceInfo.getDeviceKey(); 
	    String oldKey = DeviceInfo.getLegacyDeviceKey();
	    if (SettingsStore.getInstance().getInt(oldKey, 0) != 0) {
	        // 删除旧 key
	        SettingsStore.getInstance().removeKey(oldKey);
	    }
	    return SettingsStore.getInstance().getInt(newKey, 0);
	}
	private long loadReadTime() {
		String newKey = DeviceInfo.getDeviceKey(); 
// 判断旧 key 是否存在
	    String oldKey = DeviceInfo.getLegacyDeviceKey();
	    if (SettingsStore.getInstance().getLong(oldKey, 0) != 0) {
	        // 删除旧 key
	        SettingsStore.getInstance().removeUserKey(oldKey);
	    }
	    return SettingsStore.getInstance().getLong(newKey, 0);
	}
    public void requestDailyCheck() {
        addSubscription(api.dailyCheck(Constants.DAILY_CHECK)
	        .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
	        .subscribe(new ResponseObserver<TResponse<TDailyCheckBean>>() {
	            
	            @Override public void onNext(TResponse<TDailyCheckBean> response) {
	                super.onNext(response);

	                if (response != null && view != null) {
	                    if (response.getCode() == StorageConstants.resultNone) {
	                        view.showDailyCheck(response.getData());
	                        EventTracker.track(TEventEnums.CheckInDaySucc);
	                    } else if (response.getCode() == StorageConstants.statusInternalError) {
	                    	ToastUtils.showLongToast(response.getMsg());
	                    } else if (response.getCode() == StorageConstants.maxRetries && BookApplication.getInstance().getTopActivity() != null) {
                            TLoginActivity.start(BookApplication.getInstance().getTopActivity());
	                    } else {
	                        view.showError(Constants.DAILY_CHECK, response.getCode());
	                        EventTracker.trackError(TEventEnums.CheckInDayError, StringDecoder.decode("", ""), "" + response.getCode());
	                    }
	                } else {
	                	if (view != null) { view.showError(Constants.DAILY_CHECK, 0); }
	                    EventTracker.trackError(TEventEnums.CheckInDayError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	                }
	            }

	            @Override public void onError(Throwable e) {
	                super.onError(e);
	                Logger.logMessage(StringDecoder.decode("", "")+e);
	                if (view != null) { view.showError(Constants.DAILY_CHECK, 0); }
	                EventTracker.trackError(TEventEnums.CheckInDayError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	            }
	        }));
    }

    public void requestGiftCenter() {
        addSubscription(api.giftCenter(Constants.GIFT_CENTER)
	        .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
	        .subscribe(new ResponseObserver<TResponse<TGiftCenterBean>>() {
	            @Override public void onNext(TResponse<TGiftCenterBean> response) {
	                super.onNext(response);
	                if (response != null && view != null) {
	                    if (response.getCode() == StorageConstants.resultNone) {
	                        view.showGiftCenter(response.getData());
	                        EventTracker.track(TEventEnums.WealCenterSucc);
	                    } else {
	                        view.showError(Constants.GIFT_CENTER, response.getCode());
	                        EventTracker.trackError(TEventEnums.WealCenterError, StringDecoder.decode("", ""), "" + response.getCode());
	                    }
	                } else {
	                    if (view != null) { view.showError(Constants.GIFT_CENTER, StorageConstants.codeCustom1001); }
	                    EventTracker.trackError(TEventEnums.WealCenterError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	                }
	            }

	            @Override public void onError(Throwable e) {
	                super.onError(e);
	                Logger.logMessage(StringDecoder.decode("", "")+e);
	                if (view != null) { view.showError(Constants.GIFT_CENTER, StorageConstants.codeCustom1001); }
	                EventTracker.trackError(TEventEnums.WealCenterError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	            }
	        }));
    }

    public void requestNewUserGift() {
        addSubscription(api.newUserGift(Constants.NEW_USER_GIFT)
	        .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
	        .subscribe(new ResponseObserver<TResponse<TNewUserGiftBean>>() {

	            @Override public void onNext(TResponse<TNewUserGiftBean> response) {
	                super.onNext(response);
	                if (response != null && view != null) {
	                    if (response.getCode() == StorageConstants.resultNone) {
	                    	// 更新任务完成状态
	                        view.showNewUserGifts(updateTaskStates(response.getData().getGiftList()));
	                        EventTracker.track(TEventEnums.NewUserGiftSucc);
	                    } else {
	                        view.showError(Constants.NEW_USER_GIFT, response.getCode());
	                        EventTracker.trackError(TEventEnums.NewUserGiftError, StringDecoder.decode("", ""), "" + response.getCode());
	                    }
	                } else {
	                	if (view != null) { view.showError(Constants.NEW_USER_GIFT, 0); }
	                    EventTracker.trackError(TEventEnums.NewUserGiftError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	                }
	            }

	            @Override public void onError(Throwable e) {
	                super.onError(e);
	                Logger.logMessage(StringDecoder.decode("", "")+e);
	                if (view != null) { view.showError(Constants.NEW_USER_GIFT, 0); }
	                EventTracker.trackError(TEventEnums.NewUserGiftError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	            }
	        }));
    }
    
    // 根据本地标记把未完成的任务置为状态 2, 并记录是否全部为状态 3
    private List<TWealBean> updateTaskStates(List<TWealBean> wealBeanList) {
		boolean appAutoLogin = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
		boolean bolAllComplete = true;
		
		for (TWealBean b : wealBeanList) {
			int stateCode = b.getCompleteStateCode();
			
			if (stateCode != 3 && b.getCode() == 2004 && PrefStore.getInstance().contains(StringDecoder.decode("", ""))) {
				 b.setCompleteStateCode(2);
			} else if (stateCode != 3 && b.getCode() == 2008 && appAutoLogin) {
				b.setCompleteStateCode(2);
			}
			
			if (bolAllComplete) {
				bolAllComplete = stateCode == 3;
			}
		}
		
		PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), bolAllComplete);
		
		return wealBeanList;
	}
    /**
	 * 根据阅读时长(毫秒)返回已达到的档位数 (15/45/90/150 分钟)
	 */
    private int readTimeLevel(long readTime) {
		int level;
		if (readTime < 1000 * 60 * 15) {
			level = 0;
		} else if (readTime < 1000 * 60 * 45) {
			level = 1;
		} else if (readTime < 1000 * 60 * 90) {
			level = 2;
		} else if (readTime < 1000 * 60 * 150) {
			level = 3;
		} else {
			level = 4;
		}
		return level;
	}
	
	
    public List<TWealBean> markReadTasks(List<TWealBean> wealBeanList, TWealBean merge) {
		long readTime = loadReadTime();
		
		boolean appBackground = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
		
		List<TWealBean> readAndOtherTag = new ArrayList<>();
		merge.setReadTime(readTime);
		merge.setReadTasks(readAndOtherTag);
		merge.setCode(-1000);
		merge.setCompleteStateCode(1);
		
		int level = readTimeLevel(readTime);
		TWealBean bindPhoneBean = null;
		
		for (int i = 0; i < wealBeanList.size(); i++) {
			TWealBean b = wealBeanList.get(i);
			int code = b.getCode();
			int stateCode = b.getCompleteStateCode();
			
			if (b.getCode() == 2006 && b.getCompleteStateCode() == 3) {
				bindPhoneBean = b;
			} else if (code == 2006 && appBackground && stateCode != 3) {
				b.setCompleteStateCode(2);
			}
			
			if (code == 1006 && stateCode != 3) {
				boolean handshare = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
				int handRead = loadDailyReadCount();
				if (handshare && handRead > 0) {
					b.setCompleteStateCode(2);
				}
			}
			if (code == 1000 || code == 1001 ||
				code == 1005 || code == 1002) {

				if (code == 1002 && stateCode == 3) {
					merge.setCompleteStateCode(3);
				} else if (stateCode != 3 && level >= 1) {
					b.setCompleteStateCode(2);
					merge.setCompleteStateCode(2);
				}
				level--;

				readAndOtherTag.add(b);
			}
		}
		
		if (null != bindPhoneBean) {
			wealBeanList.remove(bindPhoneBean);
		}
		
		//阅读任务全部集中到标题的第一项里
		if (!readAndOtherTag.isEmpty()) {
			wealBeanList.removeAll(readAndOtherTag);
			readAndOtherTag.add(0, new TWealBean());
		}
		
		return wealBeanList;
	}
	
    public void requestTaskReward(int taskCode, TEventEnums event) {
        addSubscription(api.taskReward(Constants.TASK_REWARD, taskCode)
	        .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
	        .subscribe(new ResponseObserver<TResponse<TDailyCheckBean>>() {
	            @Override public void onNext(TResponse<TDailyCheckBean> response) {
	                super.onNext(response);
	                if (response != null && view != null) {
	                    if (response.getCode() == StorageConstants.resultNone) {
	                        view.showTaskReward(response.getData());
	                        if(event == TEventEnums.NewUserTask) {
		                        EventTracker.track(TEventEnums.NewUserTask);
	                    	} else if(event == TEventEnums.EeveryDayTask) {
		                        EventTracker.track(TEventEnums.EeveryDayTask);
	                    	}
	                    } else {
	                        view.showError(Constants.TASK_REWARD, response.getCode());
	                        if(event == TEventEnums.NewUserTask) {
			                    EventTracker.trackError(TEventEnums.NewUserTaskError, StringDecoder.decode("", ""), String.valueOf(response.getCode()));
			                } else if(event == TEventEnums.EeveryDayTask) {
			                    EventTracker.trackError(TEventEnums.EeveryDayTaskError, StringDecoder.decode("", ""), String.valueOf(response.getCode()));
			                }
	                    }
	                } else {
	                	if (view != null) { view.showError(Constants.TASK_REWARD, 0); }
	                	if(event == TEventEnums.NewUserTask) {
		                    EventTracker.trackError(TEventEnums.NewUserTaskError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		                } else if(event == TEventEnums.EeveryDayTask) {
		                    EventTracker.trackError(TEventEnums.EeveryDayTaskError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		                }
	                }
	            }

	            @Override public void onError(Throwable e) {
	                super.onError(e);
	                Logger.logMessage(StringDecoder.decode("", "")+e);
	                if (view != null) { view.showError(Constants.TASK_REWARD, 0); }
	                if(event == TEventEnums.NewUserTask) {
	                    EventTracker.trackError(TEventEnums.NewUserTaskError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	                } else if(event == TEventEnums.EeveryDayTask) {
	                    EventTracker.trackError(TEventEnums.EeveryDayTaskError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
	                }
	            }
	        }));
	}
	
    public void requestTaskRewards(List<TWealBean> wealBeanList, TEventEnums event) {
        List<Observable<TResponse<TDailyCheckBean>>> list = new ArrayList<>();
        for (int i=0; i<wealBeanList.size(); i++) {
        	TWealBean bean = wealBeanList.get(i);
            if (bean.getCompleteStateCode() == 2) {
                list.add(api.taskReward(Constants.TASK_REWARD, bean.getCode()).subscribeOn(Schedulers.io()));
            }
        }
        TEventEnums type=event;
        addSubscription(Observable.zip(list, objects -> {
            TResponse<TDailyCheckBean> tResponse = new TResponse<>();
            int errorCode = -100;
            TDailyCheckBean reward = null;
            int addCount = 0;
            for (Object response : objects) {
                if (response != null) {
                    if (((TResponse<?>)response).getCode() == StorageConstants.resultNone) {
                        TDailyCheckBean data = ((TResponse<TDailyCheckBean>)response).getData();
                        addCount += data.getAddCount();
                        EventTracker.track(type);
                        if (reward == null) {
                            reward = data;
                        } else {
                            if (reward.getCouponBalance() < data.getCouponBalance()) { 
                            	reward = data; 
                            }
                        }
                    } else {
                        errorCode = ((TResponse<?>)response).getCode();
                    	if(type == TEventEnums.NewUserTask) {
		                    EventTracker.trackError(TEventEnums.NewUserTaskError, StringDecoder.decode("", ""), String.valueOf(errorCode));
		                } else if(type == TEventEnums.EeveryDayTask) {
		                    EventTracker.trackError(TEventEnums.EeveryDayTaskError, StringDecoder.decode("", ""), String.valueOf(errorCode));
		                }
                    }
                } else {
                    if(type == TEventEnums.NewUserTask) {
	                    EventTracker.trackError(TEventEnums.NewUserTaskError, StringDecoder.decode("", ""), String.valueOf(-100));
	                } else if(type == TEventEnums.EeveryDayTask) {
	                    EventTracker.trackError(TEventEnums.EeveryDayTaskError, StringDecoder.decode("", ""), String.valueOf(-100));
	                }
                    
                	errorCode = -100;
                }
            }
            if (reward == null) {
                tResponse.setCode(errorCode);
            } else {
                reward.setAddCount(addCount);
                tResponse.setData(reward);
            }
            return tResponse;
        }).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TDailyCheckBean>>() {
            @Override public void onNext(TResponse<TDailyCheckBean> response) {
                super.onNext(response);
                if (view != null) {
                    if (response.getData() == null) {
                        view.showError(Constants.TASK_REWARD, response.getCode());
                    } else {
                        view.showTaskReward(response.getData());
                    }
                }
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                Logger.logMessage(StringDecoder.decode("", "")+e);
                if (view != null) { view.showError(Constants.TASK_REWARD, -100); }
                if(type == TEventEnums.NewUserTask) {
                    handleError(e, TEventEnums.NewUserTaskError);
                } else if(type == TEventEnums.EeveryDayTask) {
                    handleError(e, TEventEnums.EeveryDayTaskError);
                }
            }
        }));
	}
}

/*
 * Keeps a row of event counters per formatted time string. Each public add method loads the
 * current row through getNewAppCountInfoObservable, adds one to a single counter, records that
 * counter's name with setFieldString and writes the row back. The lookup and every update run on
 * RxJava's single scheduler, which has one shared worker thread, so these read-increment-write
 * sequences are applied one after another. checkEmptyAndCreate creates the row when none exists
 * and fills in the talk id once a user is available.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.NewAppCountInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.NewAppCountInfo;

import app.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Suppresses the lint check on the Disposable returned by each subscribe call, which these methods
 * drop.
 */
@SuppressLint("CheckResult")
public class NewAppCountInfoManage {

    private static NewAppCountInfoDao mNewAppCountInfoDao = MyApp.getInstance().getDaoSession().getNewAppCountInfoDao();

    public static void addExposureClick() {
        // The lambda runs on the single scheduler thread after the row is loaded; the caller
        // returns at once without waiting for the count to be stored.
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setExposureClick(newAppCountInfo.getExposureClick() + 1);
            newAppCountInfo.setFieldString("exposureClick");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addGiftClick() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setGiftClick(newAppCountInfo.getGiftClick() + 1);
            newAppCountInfo.setFieldString("giftClick");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addGiftSuccess() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setGiftSuccess(newAppCountInfo.getGiftSuccess() + 1);
            newAppCountInfo.setFieldString("giftSuccess");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addLoveClick() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setLoveClick(newAppCountInfo.getLoveClick() + 1);
            newAppCountInfo.setFieldString("loveClick");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addSearchEdgeDislike() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setSearchEdgeDislike(newAppCountInfo.getSearchEdgeDislike() + 1);
            newAppCountInfo.setFieldString("searchEdgeDislike");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addSearchEdgeExposureClick() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setSearchEdgeExposureClick(newAppCountInfo.getSearchEdgeExposureClick() + 1);
            newAppCountInfo.setFieldString("searchEdgeExposureClick");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addSearchEdgeGobackClick() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setSearchEdgeGobackClick(newAppCountInfo.getSearchEdgeGobackClick() + 1);
            newAppCountInfo.setFieldString("searchEdgeGobackClick");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addSearchEdgeLove() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setSearchEdgeLove(newAppCountInfo.getSearchEdgeLove() + 1);
            newAppCountInfo.setFieldString("searchEdgeLove");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    public static void addVipMyOpevip() {
        getNewAppCountInfoObservable().subscribe(newAppCountInfo -> {
            newAppCountInfo.setVipMyOpenup(newAppCountInfo.getVipMyOpenup() + 1);
            newAppCountInfo.setFieldString("vipMyOpenup");
            mNewAppCountInfoDao.update(newAppCountInfo);
        });
    }

    @NonNull
    private static NewAppCountInfo checkEmptyAndCreate() {
        // The formatted current time is the row key; every add call whose formatted time matches
        // shares one row.
        String time = DateUtils.formatDate(System.currentTimeMillis());
        List<NewAppCountInfo> list = null;
        NewAppCountInfo newAppCountInfo = null;
        // Loops until a row is in hand: an existing match is reused, otherwise a new row keyed by
        // the time string is inserted and re-read by its id. If the sleep is interrupted, nothing
        // is inserted and the query runs again.
        while (newAppCountInfo == null) {
            list = mNewAppCountInfoDao.queryBuilder()
                    .where(NewAppCountInfoDao.Properties.Time.eq(time))
                    .list();
            if (list.size() == 0) {
                try {
                    Thread.sleep(200);
                    // insert returns the generated row id, which the lookup below uses to load the
                    // row as stored.
                    long id = mNewAppCountInfoDao.insert(new NewAppCountInfo(time));
                    List<NewAppCountInfo> lst = mNewAppCountInfoDao.queryBuilder()
                            .where(NewAppCountInfoDao.Properties.Id.eq(id))
                            .list();
                    newAppCountInfo = lst.get(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // If several rows share the time string, the first one returned is the one
                // counted.
                newAppCountInfo = list.get(0);
            }
        }
        // The talk id is filled in lazily: a row created before a UserInfo exists stays blank
        // until a later call finds one, then is saved once with that id.
        if (TextUtils.isEmpty(newAppCountInfo.getTalkId())) {
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            if (userInfo != null) {
                newAppCountInfo.setTalkId(userInfo.getTalkId());
                mNewAppCountInfoDao.update(newAppCountInfo);
            }
        }
        return newAppCountInfo;
    }

    private static Observable<NewAppCountInfo> getNewAppCountInfoObservable() {
        // The just(false) value is ignored; it only triggers map, which subscribeOn moves onto the
        // single scheduler so the database lookup happens off the caller's thread.
        return Observable.just(false)
                                         .map(o -> checkEmptyAndCreate())
                                         .observeOn(Schedulers.single())
                                         .subscribeOn(Schedulers.single());
    }
}

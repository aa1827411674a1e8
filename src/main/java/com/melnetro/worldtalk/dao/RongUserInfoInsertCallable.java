package com.melnetro.worldtalk.dao;

import com.melnetro.worldtalk.data.RongUserInfo;

import java.util.concurrent.Callable;

class RongUserInfoInsertCallable implements Callable<Void> {
    final RongUserInfoDaoImpl dao;
    final RongUserInfo userInfo;

    RongUserInfoInsertCallable(RongUserInfoDaoImpl dao, RongUserInfo userInfo) {
        this.dao = dao;
        this.userInfo = userInfo;
    }

    @Override
    public Void call() throws Exception {
        // setTransactionSuccessful() is reached only if insert(userInfo) returns normally.
        // endTransaction() runs in every case, including
        // when the insert throws.
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(userInfo);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }

}

package com.melnetro.worldtalk.dao;

import com.melnetro.worldtalk.data.RongWarningInfo;

import java.util.concurrent.Callable;

class RongWarningInfoInsertCallable implements Callable<Void> {
    final RongWarningInfoDaoImpl dao;
    final RongWarningInfo userInfo;

    RongWarningInfoInsertCallable(RongWarningInfoDaoImpl dao, RongWarningInfo userInfo) {
        this.dao = dao;
        this.userInfo = userInfo;
    }

    @Override
    public Void call() throws Exception {
        // setTransactionSuccessful() is reached only if insert(userInfo) returns normally.
        // endTransaction() runs in every case, including
        // when the insert throws an exception.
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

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
        // q() is reached only if a(userInfo) returns normally. g() runs in every case, including
        // when the insert throws an exception.
        dao.database.c();
        try {
            dao.insertionAdapter.a(userInfo);
            dao.database.q();
            return null;
        } finally {
            dao.database.g();
        }
    }

}

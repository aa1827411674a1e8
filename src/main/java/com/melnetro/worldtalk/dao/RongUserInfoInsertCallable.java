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
        // q() is reached only if a(userInfo) returns normally. g() runs in every case, including
        // when the insert throws.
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

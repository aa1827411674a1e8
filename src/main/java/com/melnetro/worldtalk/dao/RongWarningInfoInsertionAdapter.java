package com.melnetro.worldtalk.dao;

import androidx.room.P;

import com.melnetro.worldtalk.data.RongWarningInfo;

class RongWarningInfoInsertionAdapter extends androidx.room.k_2<RongWarningInfo> {
    final RongWarningInfoDaoImpl dao;

    RongWarningInfoInsertionAdapter(RongWarningInfoDaoImpl dao, P database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif turns id 0 into NULL so AUTOINCREMENT assigns a fresh id. OR ABORT fails the
        // insert when a nonzero id already exists.
        return "INSERT OR ABORT INTO `RongWarningInfo`(`id`,`send_uid`,`uid`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void a(a.y.a.h_2 stmt, RongWarningInfo value) {
        // Parameter numbers 1 to 4 follow the column order in the SQL returned by c().
        stmt.a(1, value.id);
        if (value.send_uid == null) {
            stmt.c(2);
        } else {
            stmt.a(2, value.send_uid);
        }
        if (value.uid == null) {
            stmt.c(3);
        } else {
            stmt.a(3, value.uid);
        }
        if (value.user_name == null) {
            stmt.c(4);
        } else {
            stmt.a(4, value.user_name);
        }
    }
}

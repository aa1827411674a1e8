/*
 * Holds one process-wide Room database for both Rong entity tables. It is built on the first call
 * under a class lock and returned afterwards without locking.
 */
package com.melnetro.worldtalk.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melnetro.worldtalk.data.RongUserInfo;
import com.melnetro.worldtalk.data.RongWarningInfo;

@Database(entities = {RongUserInfo.class, RongWarningInfo.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;

    public abstract RongUserInfoDao userInfoDao();

    public abstract RongWarningInfoDao warningInfoDao();


    // Only the first caller's context builds the database, and later contexts are ignored. When
    // the schema version changes and no migration exists, both tables are dropped and recreated
    // empty.
    public static AppDatabase getInstance(Context context){
        if(INSTANCE == null){
            synchronized (AppDatabase.class){
                if(INSTANCE == null){
                    INSTANCE = Room.databaseBuilder(context,AppDatabase.class,"worldtalk.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }


}

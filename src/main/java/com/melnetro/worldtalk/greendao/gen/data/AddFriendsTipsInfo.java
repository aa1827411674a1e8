package com.melnetro.worldtalk.greendao.gen.data;

/**
 * Table kept in the schema (DaoMaster creates and drops it); no code reads or writes its rows yet,
 * so it holds only its key.
 */
public class AddFriendsTipsInfo {

    private Long id;

    public AddFriendsTipsInfo(Long id) {
        this.id = id;
    }

    public AddFriendsTipsInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

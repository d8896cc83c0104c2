/*
 * Carries the login answer. Data holds the token and the account's identity and settings: name,
 * role and role name, id, subject id, city and the open_pick and is_sys codes. None of these have
 * setters, so they stay as parsed.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of POST manage/account/login.
 */
public class LoginResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The token is kept only as returned, so this class does not persist it and holding on to
         * it is up to the caller.
         */
        private String token;
        private String name;
        /**
         * role, city and the int flags read 0 when their keys are absent, so a 0 cannot be told
         * apart from a missing value.
         */
        private int role;
        private int open_pick;
        private int subject_id;
        private String role_name;
        private int id;
        private int city;
        private int is_sys;

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public int getRole() {
            return role;
        }

        public int getOpen_pick() {
            return open_pick;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getId() {
            return id;
        }

        public int getCity() {
            return city;
        }

        public int getIs_sys() {
            return is_sys;
        }
    }
}

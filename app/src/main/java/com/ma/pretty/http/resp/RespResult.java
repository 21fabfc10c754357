package com.ma.pretty.http.resp;

/**
 * The backend's answer to every API call. code 200 is a success; code 1001 (or status 201) carries
 * a message for the person; code -1 with status -1 is a request that failed on the way
 * (RetrofitClient). data is the answer's content, absent when there is none.
 */
public class RespResult<T> {

    private int code;

    private int status;

    private String msg;

    private String time;

    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

package cn.elnelix.jfyd.v1.response;

/**
 * The server's answer: code 200 is success, msg the message to show, data the payload and time the
 * server's time in milliseconds.
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}

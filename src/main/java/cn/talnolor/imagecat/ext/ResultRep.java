package cn.talnolor.imagecat.ext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Envelope of every JSON endpoint: {"s": 1 on success, "r": payload, "message": failure text}.
 */
public class ResultRep {
    private int s;
    private Object r;
    private String message;

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public Object getR() {
        return r;
    }

    public void setR(Object r) {
        this.r = r;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSucc() {
        return s == 1;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public JSONObject getRjson() {
        return r instanceof JSONObject ? (JSONObject) r : (JSONObject) JSON.toJSON(r);
    }

    public JSONArray getRArray() {
        return r instanceof JSONArray ? (JSONArray) r : (JSONArray) JSON.toJSON(r);
    }

    /**
     * A string payload as it is; any other payload as its JSON text.
     */
    public String getRstring() {
        return r == null || r instanceof String ? (String) r : JSON.toJSONString(r);
    }
}

/*
 * Holds replies that carry only a status code and a message, both kept as the strings received.
 * Either stays null when the reply omits it, and nothing here checks the code.
 */
package com.peltetra.tiku.http;

/**
 * 只带状态码和提示信息的通用返回
 */
public class SupportResponse {
    private String status_code;
    private String message;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

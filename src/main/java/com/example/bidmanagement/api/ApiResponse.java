/*
 * Gson-mapped envelope for a server reply: an outer system status code and message, plus a nested
 * block with an app-level status code, message and payload. The type parameter T types no field.
 * The payload in m_response_data stays a raw String, so any structured data in it still has to be
 * parsed after Gson fills this object.
 */
package com.example.bidmanagement.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApiResponse<T> {

    @SerializedName("m_app_response")
    private ApiResponse<T>.ResponseData<T> m_app_response;

    @SerializedName("m_system_status_code")
    private int m_system_status_code;

    /**
     * The Java field name differs from its JSON key; Gson matches by the annotation, so renaming
     * the field leaves the wire format unchanged but editing the string does not.
     */
    @SerializedName("m_system_status_message")
    private String message;

    public ApiResponse<T>.ResponseData<T> getM_app_response() {
        return this.m_app_response;
    }

    public int getM_system_status_code() {
        return this.m_system_status_code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setM_app_response(ApiResponse<T>.ResponseData<T> responseData) {
        this.m_app_response = responseData;
    }

    public void setM_system_status_code(int statusCode) {
        this.m_system_status_code = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing ApiResponse.
     */
    @Keep
    public class ResponseData<T> {

        @SerializedName("m_app_status_code")
        private int m_app_status_code;

        @SerializedName("m_app_status_msg")
        private String m_app_status_msg;

        @SerializedName("m_response_data")
        private String m_response_data;

        public int getM_app_status_code() {
            return this.m_app_status_code;
        }

        public String getM_app_status_msg() {
            return this.m_app_status_msg;
        }

        public String getM_response_data() {
            return this.m_response_data;
        }

        public void setM_app_status_code(int statusCode) {
            this.m_app_status_code = statusCode;
        }

        public void setM_app_status_msg(String statusMessage) {
            this.m_app_status_msg = statusMessage;
        }

        public void setM_response_data(String responseData) {
            this.m_response_data = responseData;
        }
    }
}

/*
 * Empty common supertype that SuccessResult, ErrorResult and WarningResult extend.
 */
package com.example.bidmanagement.api;

public abstract class ApiResult {
}

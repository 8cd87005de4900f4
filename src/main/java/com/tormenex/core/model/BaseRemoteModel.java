package com.tormenex.core.model;

/**
 * The base of the results that remote models return
 */
public class BaseRemoteModel {

}

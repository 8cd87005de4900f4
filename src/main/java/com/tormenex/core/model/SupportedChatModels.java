/*
 * Lists chat model providers; openai is the only constant.
 */
package com.tormenex.core.model;

public enum SupportedChatModels {
    openai
}

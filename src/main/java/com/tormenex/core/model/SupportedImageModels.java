package com.tormenex.core.model;

/**
 * Image models currently supported by the library
 */
public enum SupportedImageModels {
    /**
     * The only image provider; GenerateImageOperator passes the same name as the string "openai".
     */
    openai
}

package com.tormenex.core.model.input;

/**
 * model-specific input for Chat models
 */
public abstract class ChatModelInput {

}

package com.tormenex.core.model;

/**
 * the various supported language models supported through this library
 * use the enum when dealing with the RemoteModelInterface object, for easier experience
 *
 */
public enum SupportedLangModels {
    /** The Open AI supported language models **/
    openai,
    /** the Cohere supported language models **/
    cohere
}

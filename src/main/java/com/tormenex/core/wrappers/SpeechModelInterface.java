/*
 * Speech generation contract: a parameter map goes in, a BaseRemoteModel comes out, and
 * IOException may be thrown.
 */
package com.tormenex.core.wrappers;

import com.tormenex.core.model.BaseRemoteModel;

import java.io.IOException;
import java.util.Map;

public interface SpeechModelInterface {

    BaseRemoteModel generateSpeech(Map<String, Object> map) throws IOException;
}

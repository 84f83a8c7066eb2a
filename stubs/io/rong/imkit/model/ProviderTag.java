// Stand-in for RongCloud IMKit's io.rong.imkit.model.ProviderTag (not served by any registry): only the elements the app uses.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the payload class a message provider draws; RongIM.registerMessageTemplate reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait();

    boolean showProgress();
}

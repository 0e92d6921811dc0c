/*
 * Runtime marker on patch methods and constructors that applyPatch swaps into same-named,
 * same-signature originals.
 */
package com.taobao.sophix.core.dex.patch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@interface ReplaceMethod {
}

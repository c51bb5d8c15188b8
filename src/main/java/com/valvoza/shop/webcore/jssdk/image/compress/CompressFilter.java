/*
 * ImageCompressor asks it only about files over its size limit; with no filter, every such file is
 * compressed.
 */
package com.valvoza.shop.webcore.jssdk.image.compress;

/**
 * Says whether the file at a path is to be compressed; a file it refuses is handed on as it is.
 */
public interface CompressFilter {
    boolean apply(String path);
}

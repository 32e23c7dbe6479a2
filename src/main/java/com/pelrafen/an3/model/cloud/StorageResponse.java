/*
 * Adds no members, so it carries only what BaseResponse declares, under its own type.
 */
package com.pelrafen.an3.model.cloud;

public class StorageResponse extends BaseResponse {
}

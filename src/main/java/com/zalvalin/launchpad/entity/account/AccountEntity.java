/*
 * Lets an account be looked up by a single string id.
 */
package com.zalvalin.launchpad.entity.account;

/**
 * A stored account, known by its account key.
 */
public interface AccountEntity {
    String getId();
}

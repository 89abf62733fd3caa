package com.pelnovia.plus.bean;

/**
 * The editor's state for the photo in PhotoCache. The preview screen snapshots it before an edit
 * and restores it when the edit is cancelled.
 */
public class EditResult {
}

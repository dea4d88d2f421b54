/*
 * Holds two integer buffers of register responses, sized 88 and 62 to cover the address spans in
 * their names. The first setter copies into its existing array, while the second replaces the
 * reference, so the caller's array becomes the stored one.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

public class ResponseStore {

    private int[] responseFrom41000To41087;
    private int[] responseFrom40000To40061;

    public ResponseStore(){
        this.responseFrom41000To41087 = new int[88];
        this.responseFrom40000To40061 = new int[62];
    }

    public int[] getResponseFrom41000To41087() {
        return responseFrom41000To41087;
    }

    public void setResponseFrom41000To41087(int[] responseFrom41000To41087) {
        // Copies element by element from index 0, so an input shorter than 88 leaves the remaining
        // entries unchanged.
        for(int i=0; i<responseFrom41000To41087.length; i++)
            this.responseFrom41000To41087[i] = responseFrom41000To41087[i];
    }

    public int[] getResponseFrom40000To40061() {
        return responseFrom40000To40061;
    }

    public void setResponseFrom40000To40061(int[] responseFrom40000To40061) {
        this.responseFrom40000To40061 = responseFrom40000To40061;
    }


}

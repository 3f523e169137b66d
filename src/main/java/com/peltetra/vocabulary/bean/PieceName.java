/*
 * Maps a word-bank number to its Chinese display name: 1 to 4 each have a name, and any other
 * value, including 0 or a negative number, yields an empty string rather than null.
 */
package com.peltetra.vocabulary.bean;

// 词库名字
public class PieceName {

    public String getPieceName(int mPiece){
        String piece;
        switch (mPiece) {
            case 1:
                piece = "基础词汇";
                break;
            case 2:
                piece = "熟词生义";
                break;
            case 3:
                piece = "词以类记";
                break;
            case 4:
                piece = "词组记忆";
                break;
            default:
                piece = "";
                break;
        }
        return piece;
    }
}

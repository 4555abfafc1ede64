/*
 * Holds five constant node names and returns them through static getters. The accessor object
 * offers the same getters as instance methods that forward to the static ones, so code holding an
 * object reference reads the same values. Nothing changes after class initialization.
 */
package com.ralvozo.koolive.util;

/**
 * A class containing all node names.
 */
public final class NodeNames {
    private static final String plusoneNodeName = "PlusoneActivityNode";
    private static final String keywordLotteryNodeName = "KeywordLotteryActivityNode";
    private static final String autoReplyNodeName = "AutoReplyActivityNode";

    private static final String fbPageLiveNodeName = "FBPageLiveMediaNode";
    private static final String lineOaLiveNodeName = "LineOaLiveMediaNode";

    /**
     * This is the only instance created here; the private constructor keeps other classes from
     * creating more.
     */
    public static final NodeNameAccessor accessor = new NodeNameAccessor();

    /**
     * Each method delegates to the matching static getter, so the two ways of reading a name
     * always return the same string.
     */
    public final static class NodeNameAccessor {
        private NodeNameAccessor() {
        }

        public final String getAutoReplyNodeName() {
            return NodeNames.getAutoReplyNodeName();
        }

        public final String getFbPageLiveNodeName() {
            return NodeNames.getFbPageLiveNodeName();
        }

        public final String getLineOaLiveNodeName() {
            return NodeNames.getLineOaLiveNodeName();
        }

        public final String getKeywordLotteryNodeName() {
            return NodeNames.getKeywordLotteryNodeName();
        }

        public final String getPlusoneNodeName() {
            return NodeNames.getPlusoneNodeName();
        }
    }

    /**
     * The static getters return the private constants directly.
     */
    public static final String getAutoReplyNodeName() {
        return autoReplyNodeName;
    }

    public static final String getFbPageLiveNodeName() {
        return fbPageLiveNodeName;
    }

    public static final String getLineOaLiveNodeName() {
        return lineOaLiveNodeName;
    }

    public static final String getKeywordLotteryNodeName() {
        return keywordLotteryNodeName;
    }

    public static final String getPlusoneNodeName() {
        return plusoneNodeName;
    }
}

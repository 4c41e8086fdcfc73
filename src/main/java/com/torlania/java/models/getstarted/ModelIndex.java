/*
 * One topic in a course index, with its name, icon and subtopics; the getter returns the list
 * itself, not a copy.
 */
package com.torlania.java.models.getstarted;

import com.torlania.java.models.course.ModelSubtopic;
import java.util.List;

public class ModelIndex {

    private String topicName;
    private String iconName;
    private List<ModelSubtopic> subtopics;

    public String getTopicName() {
        return topicName;
    }

    public String getIconName() {
        return iconName;
    }

    public List<ModelSubtopic> getSubtopics() {
        return subtopics;
    }
}

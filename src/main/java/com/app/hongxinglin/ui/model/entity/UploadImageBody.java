/*
 * Write-only evaluation body. It holds a course code, the curriculumContet, curriculumScore and
 * serviceScore ints, the evalContetn text, and a list of FileInfosBean file references. Callers
 * set each part, and nothing here reads them back.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class UploadImageBody {

    private String curriculumCode;
    private int curriculumContet;
    private int curriculumScore;
    private int serviceScore;
    private String evalContetn;
    /**
     * setFileInfos keeps the list reference it is given and does not copy it.
     */
    private List<FileInfosBean> fileInfos;

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumContet(int curriculumContet) {
        this.curriculumContet = curriculumContet;
    }

    public void setCurriculumScore(int curriculumScore) {
        this.curriculumScore = curriculumScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setEvalContetn(String evalContetn) {
        this.evalContetn = evalContetn;
    }

    public void setFileInfos(List<FileInfosBean> fileInfos) {
        this.fileInfos = fileInfos;
    }

    /**
     * Static nested pair of an int id and a source, set through setters and created without an
     * outer instance.
     */
    public static class FileInfosBean {

        private int id;
        private int source;

        public void setId(int id) {
            this.id = id;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}

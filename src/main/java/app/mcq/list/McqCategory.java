/*
 * Holds one MCQ chapter as a numeric id, a display title and the name of the JSON file its
 * questions come from, and supplies the fixed catalogue of chapters. The catalogue is rebuilt on
 * every call, so callers such as the category adapter may filter or clear the returned list
 * without changing what later calls return. Display order and id order differ. The category screen
 * numbers and gates chapters by list position, not by id.
 */
package app.mcq.list;

import java.util.ArrayList;
import java.util.List;

public class McqCategory {

    /**
     * Unique across the catalogue: the 41 entries use each id from 1 to 41 exactly once, but not
     * in ascending order. It is forwarded as category_id only when a chapter is opened in quiz
     * mode.
     */
    public int categoryId;
    public String title;
    /**
     * Bare file name sent under the mcq_chapter_file_name argument when a chapter is opened; no
     * path is stored here.
     */
    public String fileName;

    public McqCategory(int categoryId, String title, String fileName) {
        this.categoryId = categoryId;
        this.title = title;
        this.fileName = fileName;
    }

    /**
     * Returns a new mutable ArrayList of 41 chapters in display order. Order matters because the
     * adapter numbers rows by position plus one and lets only positions 0 to 2 through without an
     * extra check. Moving an entry therefore changes both its number and whether it is in that
     * open group. For example, Bioenergetics has id 12 but sits at index 5 and is shown as 6.
     */
    public static List<McqCategory> getAllCategories() {

        List<McqCategory> mcqCategoryList = new ArrayList<>();
        mcqCategoryList.add(new McqCategory(1, "Introduction", "intro.json"));
        mcqCategoryList.add(new McqCategory(2, "The Cell", "cell.json"));
        mcqCategoryList.add(new McqCategory(3, "Cell Cycle", "cell_cycle.json"));
        mcqCategoryList.add(new McqCategory(4, "Biological Molecules", "biological_molecules.json"));
        mcqCategoryList.add(new McqCategory(5, "Enzymes", "enzymes.json"));
        mcqCategoryList.add(new McqCategory(12, "Bioenergetics", "bioenergetics.json"));
        mcqCategoryList.add(new McqCategory(13, "Nutrition", "nutrition.json"));
        mcqCategoryList.add(new McqCategory(14, "Gaseous Exchanges", "gaseous_exchange.json"));
        mcqCategoryList.add(new McqCategory(15, "Transport", "transport.json"));
        mcqCategoryList.add(new McqCategory(16, "Homeostasis", "homeostasis.json"));
        mcqCategoryList.add(new McqCategory(18, "Support & Movement", "support_n_movement.json"));
        mcqCategoryList.add(new McqCategory(19, "Coordination & Control", "coordination_n_control.json"));
        mcqCategoryList.add(new McqCategory(20, "Reproduction", "reproduction.json"));
        mcqCategoryList.add(new McqCategory(21, "Growth & Development", "growth_n_development.json"));
        // Ids 6 to 11 come after id 21, so indexing by position instead of looking up by id gives
        // a different chapter; index 14 holds id 6.
        mcqCategoryList.add(new McqCategory(6, "Variety Of Life", "variation_of_life.json"));
        mcqCategoryList.add(new McqCategory(7, "Kingdom Monera", "kingdom_monera.json"));
        mcqCategoryList.add(new McqCategory(8, "Kingdom Protista", "protista.json"));
        mcqCategoryList.add(new McqCategory(9, "Kingdom Fungi", "fungi.json"));
        mcqCategoryList.add(new McqCategory(10, "Kingdom Plantae", "plantae.json"));
        mcqCategoryList.add(new McqCategory(11, "Kingdom Animalia", "animalia.json"));
        mcqCategoryList.add(new McqCategory(17, "Biological Diagnostic Testing", "diagnostic_test.json"));
        mcqCategoryList.add(new McqCategory(22, "Chromosomes & DNA", "chromosomes_n_dna.json"));
        mcqCategoryList.add(new McqCategory(23, "Variation & Genetics", "variation_n_genetics.json"));
        mcqCategoryList.add(new McqCategory(24, "Biotechnology", "biotechnology.json"));
        mcqCategoryList.add(new McqCategory(25, "Evolution", "evolution.json"));
        mcqCategoryList.add(new McqCategory(26, "Ecosystem", "ecosystem.json"));
        mcqCategoryList.add(new McqCategory(27, "Major Ecosystems", "major_ecosystems.json"));
        mcqCategoryList.add(new McqCategory(28, "Man & His Environment", "man_n_his_environment.json"));
        mcqCategoryList.add(new McqCategory(30, "Biology Additional MCQs - I", "biology_additional_mcqs_1.json"));
        mcqCategoryList.add(new McqCategory(31, "Biology Additional MCQs - II", "biology_additional_mcqs_2.json"));
        mcqCategoryList.add(new McqCategory(32, "Biology Additional MCQs - III", "biology_additional_mcqs_3.json"));
        mcqCategoryList.add(new McqCategory(33, "Biology Additional MCQs -IV", "biology_additional_mcqs_4.json"));
        mcqCategoryList.add(new McqCategory(34, "Biology Additional MCQs - V", "biology_additional_mcqs_5.json"));
        mcqCategoryList.add(new McqCategory(35, "Biology Additional MCQs - VI", "biology_additional_mcqs_6.json"));
        mcqCategoryList.add(new McqCategory(36, "Biology Additional MCQs - VII", "biology_additional_mcqs_7.json"));
        mcqCategoryList.add(new McqCategory(37, "Biology Additional MCQs - VIII", "biology_additional_mcqs_8.json"));
        mcqCategoryList.add(new McqCategory(38, "Biology Additional MCQs - IX", "biology_additional_mcqs_9.json"));
        mcqCategoryList.add(new McqCategory(39, "Biology Additional MCQs - X", "biology_additional_mcqs_10.json"));
        mcqCategoryList.add(new McqCategory(40, "Biology Additional MCQs - XI", "biology_additional_mcqs_11.json"));
        mcqCategoryList.add(new McqCategory(41, "Biology Additional MCQs - XII", "biology_additional_mcqs_12.json"));
        // Id 29 is added after ids 30 to 41, so it is the last row even though its id is lower.
        mcqCategoryList.add(new McqCategory(29, "MCAT Sample Paper", "mcat_sample.json"));
        return mcqCategoryList;
    }
}

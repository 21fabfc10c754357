/*
 * Assembles the ObjectBox schema for five stored entities and hands it to a store builder.
 * getModel records the highest entity, index and relation ids, runs one buildEntity method per
 * entity, and serialises the result to bytes. builder wraps those bytes in a BoxStoreBuilder and
 * registers the matching generated property classes. Each entity and property carries a pair of a
 * small id and a long uid. Each entity's lastPropertyId repeats the pair of its highest-numbered
 * property, so a new property needs a higher id and an updated lastPropertyId call.
 */
package cn.elnelix.jfyd.model2;

import cn.elnelix.jfyd.model.ApiRecordProperties;
import cn.elnelix.jfyd.model.CourseStatusProperties;
import cn.elnelix.jfyd.model.LgTaskInfoProperties;
import cn.elnelix.jfyd.model.WidgetConfigProperties;
import cn.elnelix.jfyd.model.WidgetTemplateProperties;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class ObjectBoxModel {

    private static void buildEntityApiRecord(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder eb = modelBuilder.entity("ApiRecord");
        // ApiRecord holds entity id 12, the highest in the model, and its lastPropertyId pair is
        // the one data_str uses below.
        eb.id(12, 3838901312923125771L).lastPropertyId(6, 1572899265700016449L);
        // flags(1) marks this Long as the entity's id property; each of the five entities has
        // exactly one property with that flag.
        eb.property("rowId", PropertyType.Long)
                .id(1, 4927093499766704789L).flags(1);
        // The first argument is the name stored in the database and secondaryName is the Java
        // field it maps to; they can differ a lot, as with upload_status held in a field named
        // status.
        eb.property("oa_id", PropertyType.String)
                .secondaryName("oaId")
                .id(2, 9218066741010886999L);
        eb.property("android_id", PropertyType.String)
                .secondaryName("androidId")
                .id(3, 6401186539661822191L);
        eb.property("vest_type", PropertyType.Int)
                .secondaryName("vestType")
                .id(4, 3649119355557725080L);
        eb.property("upload_status", PropertyType.Int)
                .secondaryName("status")
                .id(5, 2338947799116972486L);
        eb.property("data_str", PropertyType.String)
                .secondaryName("encryptHexStr")
                .id(6, 1572899265700016449L);
        // entityDone closes this entity in the builder; it comes after every property call, before
        // the next modelBuilder.entity starts another entity.
        eb.entityDone();
    }

    private static void buildEntityCourseStatus(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder eb = modelBuilder.entity("CourseStatus");
        eb.id(11, 577355848100139458L).lastPropertyId(6, 7589072623901299370L);
        eb.property("rid", PropertyType.Long)
                .id(1, 821640518934866739L).flags(1);
        eb.property("usr_id", PropertyType.String)
                .secondaryName("usrId")
                .id(2, 7350004453749117795L);
        eb.property("plan_id", PropertyType.String)
                .secondaryName("planId")
                .id(3, 5696876442753306955L);
        eb.property("course_id", PropertyType.String)
                .secondaryName("courseId")
                .id(4, 8500358836876829013L);
        eb.property("date_ymd", PropertyType.String)
                .secondaryName("dateYmd")
                .id(5, 1460861829714042834L);
        eb.property("complete_status", PropertyType.Bool)
                .secondaryName("isCompleted")
                .id(6, 7589072623901299370L);
        eb.entityDone();
    }

    private static void buildEntityLgTaskInfo(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder eb = modelBuilder.entity("LgTaskInfo");
        // Property ids run 1 to 11 in declaration order, so lastPropertyId(11, ...) matches
        // repeat_interval_time.
        eb.id(9, 1258604214223731503L).lastPropertyId(11, 5969898418746622779L);
        eb.property("taskId", PropertyType.Long)
                .id(1, 494312395141799521L).flags(1);
        eb.property("task_name", PropertyType.String)
                .secondaryName("taskName")
                .id(2, 5301467894245408072L);
        eb.property("create_time", PropertyType.Long)
                .secondaryName("createTime")
                .id(3, 975219283942237827L);
        eb.property("last_run_time", PropertyType.Long)
                .secondaryName("lastRunTime")
                .id(4, 5549964849039372004L);
        eb.property("already_run_count", PropertyType.Long)
                .secondaryName("alreadyRunCount")
                .id(5, 8984954923886945081L);
        eb.property("max_run_count", PropertyType.Long)
                .secondaryName("maxRouCount")
                .id(6, 6285089415247313525L);
        eb.property("task_status", PropertyType.Int)
                .secondaryName("taskStatus")
                .id(7, 2008068021603353532L);
        eb.property("task_type", PropertyType.Int)
                .secondaryName("taskType")
                .id(8, 4786888855053580414L);
        eb.property("cls_name", PropertyType.String)
                .secondaryName("clsName")
                .id(9, 5698093549515638831L);
        eb.property("cls_b64_str", PropertyType.String)
                .secondaryName("clsBase64EncodeStr")
                .id(10, 1735904809725591641L);
        eb.property("repeat_interval_time", PropertyType.Long)
                .secondaryName("repeatIntervalTime")
                .id(11, 5969898418746622779L);
        eb.entityDone();
    }

    private static void buildEntityWidgetConfigInfo(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder eb = modelBuilder.entity("WidgetConfigInfo");
        // Property ids here are declared out of order (4, 2, 3, 5, 6) and id 1 is absent;
        // lastPropertyId still names the highest, 6, with cfg_aw_type's uid.
        eb.id(10, 5322328942639753701L).lastPropertyId(6, 5781695400418251370L);
        eb.property("cfgId", PropertyType.Long)
                .id(4, 4485075950073814479L).flags(1);
        // flags(40) together with indexId(4, ...) gives this property the model's only index; the
        // same pair is passed to lastIndexId in getModel.
        eb.property("cfg_app_widget_id", PropertyType.Int)
                .secondaryName("appWidgetId")
                .id(2, 6524960261591307518L).flags(40).indexId(4, 6773482438470509821L);
        eb.property("cfg_template_id", PropertyType.Long)
                .secondaryName("templateId")
                .id(3, 7552599257536131513L);
        eb.property("cfg_aw_size", PropertyType.Int)
                .secondaryName("awSize")
                .id(5, 6630377902526912153L);
        eb.property("cfg_aw_type", PropertyType.Int)
                .secondaryName("awType")
                .id(6, 5781695400418251370L);
        eb.entityDone();
    }

    private static void buildEntityWidgetTemplateInfo(ModelBuilder modelBuilder){
        ModelBuilder.EntityBuilder eb = modelBuilder.entity("WidgetTemplateInfo");
        // The id property templateId is declared last with id 8, hence lastPropertyId (8, ...); no
        // property here uses ids 1, 5 or 6.
        eb.id(8, 6892347435864127294L).lastPropertyId(8, 2389734131109105694L);
        eb.property("aw_type", PropertyType.Int)
                .secondaryName("awType")
                .id(7, 65492108330232641L);
        eb.property("wt_title", PropertyType.String)
                .secondaryName("title")
                .id(2, 5570036167119407203L);
        eb.property("wt_text_color", PropertyType.Int)
                .secondaryName("textColor")
                .id(3, 9176015006840502460L);
        eb.property("wt_bg_color", PropertyType.Int)
                .secondaryName("bgColor")
                .id(4, 5387849973047207294L);
        eb.property("templateId", PropertyType.Long)
                .id(8, 2389734131109105694L).flags(1);
        eb.entityDone();
    }

    /**
     * Returns a new, unbuilt builder on each call, with the generated property class registered
     * for each of the five entities that getModel describes.
     */
    public static BoxStoreBuilder builder(){
        BoxStoreBuilder sb = new BoxStoreBuilder(getModel());
        sb.entity(ApiRecordProperties.__INSTANCE);
        sb.entity(CourseStatusProperties.__INSTANCE);
        sb.entity(LgTaskInfoProperties.__INSTANCE);
        sb.entity(WidgetConfigProperties.__INSTANCE);
        sb.entity(WidgetTemplateProperties.__INSTANCE);
        return sb;
    }

    private static byte[] getModel(){
        ModelBuilder modelBuilder = new ModelBuilder();
        // These pairs repeat the highest ids declared below: entity 12 is ApiRecord and index 4 is
        // the index on cfg_app_widget_id.
        modelBuilder.lastEntityId(12, 3838901312923125771L);
        modelBuilder.lastIndexId(4, 6773482438470509821L);
        // No entity declares a relation, hence the zero pair.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityApiRecord(modelBuilder);
        buildEntityCourseStatus(modelBuilder);
        buildEntityLgTaskInfo(modelBuilder);
        buildEntityWidgetConfigInfo(modelBuilder);
        buildEntityWidgetTemplateInfo(modelBuilder);
        // Serialises the finished model into the byte array that the BoxStoreBuilder constructor
        // takes.
        return modelBuilder.build();
    }
}

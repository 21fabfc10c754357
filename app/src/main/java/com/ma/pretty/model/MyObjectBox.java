/*
 * Builds the ObjectBox store setup for seven entities in two matching halves. getModel describes
 * each entity's table in a ModelBuilder, with its numbered properties, value types, flags and
 * indexes, and turns that into bytes. builder hands those bytes to a new BoxStoreBuilder and then
 * registers each entity's generated EntityInfo singleton. Each buildEntity helper opens one
 * entity, adds its properties in id order and closes it with entityDone. getModel calls the
 * helpers only after setting the model-wide last ids. Both halves name the same seven entities in
 * the same order and have to be kept in step.
 */
package com.ma.pretty.model;

import com.ma.pretty.model.circle.CircleDefaultEventRecord_;
import com.ma.pretty.model.circle.SceneMemberAttribute_;
import com.ma.pretty.model.common.AwWidgetConfig_;
import com.ma.pretty.model.common.AwWidgetMappingInfo_;
import com.ma.pretty.model.common.PubTaskInfo_;
import com.ma.pretty.model.common.Record_;
import com.ma.pretty.model.common.WaitUploadFileItem_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Creates a BoxStoreBuilder configured with the app's entity model.
**/
public class MyObjectBox
 {

    
    /**
     * Describes the AwWidgetConfig table. Each id call pairs a small local id with a long uid, and
     * the entity itself is id 9.
     */
    private static void buildEntityAwWidgetConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwWidgetConfig");
        // lastPropertyId repeats the id and uid of the highest property, position (9, last below),
        // so it has to change whenever a property with a higher id is added.
        entityBuilder.id(9, 7416581194802524362L).lastPropertyId(9, 3867033685622135825L);
        entityBuilder.flags((byte)1);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        // aId is the primary key: flag 1 marks it as the ID property, and it is stored as a long
        // (type 6).
        propertyBuilder = entityBuilder.property("aId",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 3895274561454228018L).flags((short)1 /* ID */ );
    
        // The first name is the database column and secondaryName is the field name. The generated
        // _ classes pass the same pair, for example "circleId" and "_circleId".
        propertyBuilder = entityBuilder.property("_sizeStyle",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("sizeStyle");
        propertyBuilder.id(2, 1353480820127497664L);
    
        propertyBuilder = entityBuilder.property("_widgetType",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("widgetType");
        propertyBuilder.id(3, 8533457542969887861L);
    
        propertyBuilder = entityBuilder.property("_layoutStyle",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("layoutStyle");
        propertyBuilder.id(4, 8321656204124237342L);
    
        propertyBuilder = entityBuilder.property("_conf",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("conf");
        propertyBuilder.id(5, 3325724916510627361L);
    
        propertyBuilder = entityBuilder.property("_userId",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("userId");
        propertyBuilder.id(6, 6625415881955336329L);
    
        propertyBuilder = entityBuilder.property("_createFrom",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("createFrom");
        propertyBuilder.id(7, 2591895020237960251L);
    
        propertyBuilder = entityBuilder.property("_createTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("createTime");
        propertyBuilder.id(8, 3388962951877270663L);
    
        // position is registered without a secondaryName, so its column and field share the one
        // name.
        propertyBuilder = entityBuilder.property("position",5 /* PropertyType_Int */);
        propertyBuilder.id(9, 3867033685622135825L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes the AwWidgetMappingInfo table, entity id 10. Its five properties run from id 1 to
     * 5, which matches lastPropertyId(5).
     */
    private static void buildEntityAwWidgetMappingInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwWidgetMappingInfo");
        entityBuilder.id(10, 6400871967992686800L).lastPropertyId(5, 7336990089135192283L);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("mId",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 276537745853758892L).flags((short)1 /* ID */ );
    
        propertyBuilder = entityBuilder.property("_appWidgetId",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("appWidgetId");
        // The appWidgetId column is unique and indexed (flag 40), so the store refuses a second
        // mapping with the same widget id. Its index id 4 stays below the model-wide lastIndexId
        // of 5.
        propertyBuilder.id(2, 7999604330321601430L).flags((short)40/* UNIQUE|INDEXED */);
        propertyBuilder.indexId(4, 7096883588110186708L);
    
        propertyBuilder = entityBuilder.property("_configId",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("configId");
        propertyBuilder.id(3, 4684517115210671618L);
    
        propertyBuilder = entityBuilder.property("_uid",9 /* PropertyType_String */);
        // The column _uid and the field uId differ in case, so neither name can be derived from
        // the other; keep both exactly as written.
        propertyBuilder.secondaryName("uId");
        propertyBuilder.id(4, 7213453247645156004L);
    
        propertyBuilder = entityBuilder.property("_createTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("createTime");
        propertyBuilder.id(5, 7336990089135192283L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes CircleDefaultEventRecord. Its entity id 14 is the highest in the model, which is
     * why getModel's lastEntityId repeats this id and uid.
     */
    private static void buildEntityCircleDefaultEventRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CircleDefaultEventRecord");
        entityBuilder.id(14, 1961941886933295566L).lastPropertyId(7, 3798760152758755294L);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("rid",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 5193525404290450501L).flags((short)1 /* ID */ );
    
        propertyBuilder = entityBuilder.property("_circleId",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("circleId");
        propertyBuilder.id(2, 999316291416334343L);
    
        propertyBuilder = entityBuilder.property("_removeState",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("removeState");
        propertyBuilder.id(3, 7055797693304942851L);
    
        propertyBuilder = entityBuilder.property("_defaultEventType",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("defaultEventType");
        propertyBuilder.id(4, 4846961720823472948L);
    
        propertyBuilder = entityBuilder.property("_userId",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("userId");
        propertyBuilder.id(5, 1376861677469996875L);
    
        propertyBuilder = entityBuilder.property("_addTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("addTime");
        propertyBuilder.id(6, 287428608069164007L);
    
        propertyBuilder = entityBuilder.property("_lastModifyTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("lastModifyTime");
        propertyBuilder.id(7, 3798760152758755294L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes PubTaskInfo, entity id 11, whose columns use snake_case database names mapped to
     * camelCase fields through secondaryName.
     */
    private static void buildEntityPubTaskInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PubTaskInfo");
        entityBuilder.id(11, 2120151420401439098L).lastPropertyId(12, 961425450828536681L);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("rId",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 6080773031088355225L).flags((short)1 /* ID */ );
    
        propertyBuilder = entityBuilder.property("task_id",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("taskId");
        // task_id is unique with a hash index (flag 2080). Its index id 5 is the highest one in
        // the model and is repeated by lastIndexId in getModel.
        propertyBuilder.id(2, 6405244771171986870L).flags((short)2080/* UNIQUE|INDEX_HASH */);
        propertyBuilder.indexId(5, 7614394489768658854L);
    
        propertyBuilder = entityBuilder.property("task_name",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("taskName");
        propertyBuilder.id(3, 190165108266369242L);
    
        propertyBuilder = entityBuilder.property("task_cls_name",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("taskClsName");
        propertyBuilder.id(4, 7213718776198194748L);
    
        propertyBuilder = entityBuilder.property("task_json_str",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("taskJsonStr");
        propertyBuilder.id(5, 1163104430930831573L);
    
        propertyBuilder = entityBuilder.property("task_type",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("taskType");
        propertyBuilder.id(6, 7921809074355137004L);
    
        propertyBuilder = entityBuilder.property("task_pri",5 /* PropertyType_Int */);
        // Some column/field pairs are not plain renames: task_pri maps to taskPriority, and
        // cur_exec_count below maps to alreadyExecCount.
        propertyBuilder.secondaryName("taskPriority");
        propertyBuilder.id(7, 6941520976190390218L);
    
        propertyBuilder = entityBuilder.property("max_exec_count",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("maxExecCount");
        propertyBuilder.id(8, 1287308129404882319L);
    
        propertyBuilder = entityBuilder.property("cur_exec_count",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("alreadyExecCount");
        propertyBuilder.id(9, 7488766732535922979L);
    
        propertyBuilder = entityBuilder.property("usr_id",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("usrId");
        propertyBuilder.id(10, 8380299798573762827L);
    
        propertyBuilder = entityBuilder.property("create_time",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("createTime");
        propertyBuilder.id(11, 481175243282275570L);
    
        propertyBuilder = entityBuilder.property("last_exec_time",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("lastExecTime");
        propertyBuilder.id(12, 961425450828536681L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes Record, entity id 4, the lowest entity id here, with four properties whose ids run
     * from 1 to 4.
     */
    private static void buildEntityRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Record");
        entityBuilder.id(4, 3925865537544251657L).lastPropertyId(4, 8988683549724752513L);
        entityBuilder.flags((byte)1);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("rid",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 3737752936457791571L).flags((short)1 /* ID */ );
    
        propertyBuilder = entityBuilder.property("local_file_path",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("localFilePath");
        propertyBuilder.id(2, 4843239647786246457L);
    
        propertyBuilder = entityBuilder.property("http_url",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("httpUrl");
        propertyBuilder.id(3, 3279558384675726587L);
    
        propertyBuilder = entityBuilder.property("data_type",5 /* PropertyType_Int */);
        propertyBuilder.secondaryName("dataType");
        propertyBuilder.id(4, 8988683549724752513L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes SceneMemberAttribute, entity id 13. It is the only entity here with float columns
     * (type 7): leftPercent, topPercent and scaleFactor.
     */
    private static void buildEntitySceneMemberAttribute(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SceneMemberAttribute");
        entityBuilder.id(13, 3714757650406740259L).lastPropertyId(9, 1925176135454971816L);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("rid",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 3663787275372034591L).flags((short)1 /* ID */ );
    
        propertyBuilder = entityBuilder.property("_circleId",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("circleId");
        propertyBuilder.id(2, 7541400307829598890L);
    
        propertyBuilder = entityBuilder.property("_memberUid",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("memberUid");
        propertyBuilder.id(3, 4502901825170867037L);
    
        propertyBuilder = entityBuilder.property("_leftPercent",7 /* PropertyType_Float */);
        propertyBuilder.secondaryName("leftPercent");
        propertyBuilder.id(4, 171003076883502702L);
    
        propertyBuilder = entityBuilder.property("_topPercent",7 /* PropertyType_Float */);
        propertyBuilder.secondaryName("topPercent");
        propertyBuilder.id(5, 6590591235667634268L);
    
        propertyBuilder = entityBuilder.property("_scaleFactor",7 /* PropertyType_Float */);
        propertyBuilder.secondaryName("scaleFactor");
        propertyBuilder.id(6, 4076069400604416858L);
    
        propertyBuilder = entityBuilder.property("_loginUId",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("loginUId");
        propertyBuilder.id(7, 623173901692129990L);
    
        propertyBuilder = entityBuilder.property("_createTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("createTime");
        propertyBuilder.id(8, 499026320444708516L);
    
        propertyBuilder = entityBuilder.property("_lastModifyTime",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("lastModifyTime");
        propertyBuilder.id(9, 1925176135454971816L);
    
        entityBuilder.entityDone();
    }

    /**
     * Describes WaitUploadFileItem, entity id 12, with eight properties whose ids run from 1 to 8.
     */
    private static void buildEntityWaitUploadFileItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WaitUploadFileItem");
        entityBuilder.id(12, 7254889058665457797L).lastPropertyId(8, 4647944966276966336L);
    
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("rid",6 /* PropertyType_Long */);
        propertyBuilder.id(1, 7794956977832191252L).flags((short)1 /* ID */ );
    
        // albumId has no secondaryName, so the column and the field share that one name.
        propertyBuilder = entityBuilder.property("albumId",9 /* PropertyType_String */);
        propertyBuilder.id(2, 2208705256819606176L);
    
        propertyBuilder = entityBuilder.property("file_path",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("filePath");
        propertyBuilder.id(3, 9205178850924609873L);
    
        propertyBuilder = entityBuilder.property("file_md5",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("fileMd5");
        propertyBuilder.id(4, 1329617102730315854L);
    
        propertyBuilder = entityBuilder.property("file_size",6 /* PropertyType_Long */);
        propertyBuilder.secondaryName("fileSize");
        propertyBuilder.id(5, 3095304572468178393L);
    
        propertyBuilder = entityBuilder.property("file_type",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("fileType");
        propertyBuilder.id(6, 8275925162841065900L);
    
        // The column ff_usr_id maps to the field usrId.
        propertyBuilder = entityBuilder.property("ff_usr_id",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("usrId");
        propertyBuilder.id(7, 8443464641269310846L);
    
        propertyBuilder = entityBuilder.property("img_http_url",9 /* PropertyType_String */);
        propertyBuilder.secondaryName("imgHttpUrl");
        propertyBuilder.id(8, 4647944966276966336L);
    
        entityBuilder.entityDone();
    }

    /**
     * Builds the flat model definition of all entities.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last ids match the highest ids used below, each with the same uid as its definition:
        // entity 14 is CircleDefaultEventRecord, and index 5 is PubTaskInfo.task_id.
        modelBuilder.lastEntityId(14, 1961941886933295566L);
        modelBuilder.lastIndexId(5, 7614394489768658854L);
        // A relation id of zero goes with the fact that none of the entities below declares a
        // relation.
        modelBuilder.lastRelationId(0, 0);

        // Each helper closes its entity with entityDone before the next one opens one, and build
        // runs only after all seven are added.
        buildEntityAwWidgetConfig(modelBuilder);
        buildEntityAwWidgetMappingInfo(modelBuilder);
        buildEntityCircleDefaultEventRecord(modelBuilder);
        buildEntityPubTaskInfo(modelBuilder);
        buildEntityRecord(modelBuilder);
        buildEntitySceneMemberAttribute(modelBuilder);
        buildEntityWaitUploadFileItem(modelBuilder);
        // Turns the whole description into the byte array that builder passes to BoxStoreBuilder.
        return modelBuilder.build();
    }

    /**
     * Initialize a builder with the necessary model(s).
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are made first. Each entity call then adds the generated __INSTANCE
        // metadata, which carries the entity's properties, id getter and cursor factory, for the
        // same seven entities getModel describes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AwWidgetConfig_.__INSTANCE);
        builder.entity(AwWidgetMappingInfo_.__INSTANCE);
        builder.entity(CircleDefaultEventRecord_.__INSTANCE);
        builder.entity(PubTaskInfo_.__INSTANCE);
        builder.entity(Record_.__INSTANCE);
        builder.entity(SceneMemberAttribute_.__INSTANCE);
        builder.entity(WaitUploadFileItem_.__INSTANCE);
        return builder;
    }
}

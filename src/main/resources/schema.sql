CREATE TABLE IF NOT EXISTS dic_data_source (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    datasource_name VARCHAR(64) NOT NULL,
    database_ip VARCHAR(64),
    database_port INT,
    database_name VARCHAR(64),
    username VARCHAR(64),
    password VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS dic_table (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    table_name VARCHAR(64) NOT NULL,
    class_name VARCHAR(128),
    table_sql TEXT,
    data_source VARCHAR(64),
    indexs_name VARCHAR(255),
    comments VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    module_type INT NOT NULL DEFAULT 0,
    sort INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS dic_table_column (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    table_id BIGINT NOT NULL,
    field_name VARCHAR(64),
    comments VARCHAR(255),
    jdbc_type VARCHAR(64),
    java_type VARCHAR(128),
    java_field VARCHAR(64),
    sort INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0
);
